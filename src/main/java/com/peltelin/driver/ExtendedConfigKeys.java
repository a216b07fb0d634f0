package com.peltelin.driver;

/**
 * config key值
 *
 */
public interface ExtendedConfigKeys extends ConfigKeys {

    /**
     * 是否需要进行定位权限的检测
     */
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";

    /**
     * 行程恢复配置
     */
    String recoveryTravel = "driver_recovery_travel";

    /**
     * 进入省电模式的时间
     */
    String entrySavePowerModeTime = "time_of_entry_save_power_mode";

    /**
     * 订单服务结束配置
     */
    String orderServingFinish = "driver_order_serving_finish";

    /**
     * 权限检查提示的配置
     */
    String noPermissionAlertText = "nopermission_alertText";

    /**
     * h5 入口链接配置
     */
    String h5EntranceUrl = "h5_entrance_url";

    /**
     * 入口Activity配置
     */
    String entranceActivity = "driver_entrance_activity";

    /**
     * 启动目标Activity配置
     */
    String startTargetActivity = "driver_start_target_activity";

    /**
     * 悬浮按钮
     */
    String floatViewToggle = "driver_float_view_toggle";

    /**
     * no permission AlertText for write sdcard
     */
    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";

    /**
     * 麦克风无权限提示开关
     */
    String microphoneNoPermissionAlertToggle = "driver_microphone_nopermission_alertText_toggle";

    /**
     * 行程中结束计费策略
     */
    String goingEndchargePolicy = "hh_driver_going_endcharge_policy";
    /**
     * 音频上传服务
     */
    String androidAudioUploadService = "driver_android_audio_upload_service";

    /**
     * url可用性检查开关
     */
    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";

}

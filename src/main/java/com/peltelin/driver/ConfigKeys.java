package com.peltelin.driver;

/**
 * config key值
 *
 */
public interface ConfigKeys {

    /**
     * IDC 降级开关
     */
    String idcDegradeToggle = "driver_idcDegrade_toggle";

    /* 上传坐标间隔*/
    String timeInterval = "time_interval";
    /*  在上传gps的位置消息同时上传速度值  */
    String timeSpeedParam = "timeSpeedParam";
    /**
     * 播报超时配置
     */
    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";
    /**
     * 埋点上传开关
     */
    String apiLog = "api_log";

    /**
     * 上传坐标限制总次数配置
     */
    String uploadLocationMaxNumber = "driver_upload_location_max_number";

    /**
     * 更新cityId config
     */
    String updateCityIdConfig = "driver_update_city_id_config";

    /**
     * 守护进程开关
     */
    String daemonToggle = "driver_daemon_toggle";

    /**
     * SharedPreferences优化开关
     */
    String preferencesOptimization = "driver_preferences_optimization";

    /**
     * 数据库WAL模式开关
     */
    String dbWalModeToggle = "driver_db_wal_mode_toggle";
}

package com.peltelin.driver.app.third.kvstorage

import android.app.Application
import android.os.Build
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.ToggleService
import kotlin.jvm.JvmStatic

/**
 * 配置KVStorage组件
 */

object KVStorageInitHelper {

    private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
    private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

    /**
     * 实验开关，是否切换到mmkv存储
     */
    private fun shouldSwitchToMMKV(): Boolean {
        return ToggleService.getInstance().getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false).allow()
    }

    /**
     * 实验开关，是否开启SharedPreferences优化
     */
    private fun shouldOptimizeSharedPreferences(): Boolean {
        return ToggleService.getInstance().getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)
            .allow()
    }

    /**
     * Both experiment toggles default to false, so the storage switch and the optimization stay
     * off when a toggle is absent. The values are read once here and apply only from this init.
     */
    @JvmStatic
    fun init(app: Application) {
        KVStorageService.getInstance().init(
            KVStorageConfig.Builder()
                .setApp(app)
                // 安卓10使用模式1，其余版本使用模式2
                .setMode(
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        1
                    } else {
                        2
                    }
                )
                .setSwitchToMMKV(shouldSwitchToMMKV())
                .setOptimizeSharedPreferences(shouldOptimizeSharedPreferences())
                .build()
        )
    }
}

/*
 * Sets up the shared log service from an Application. If the log config service returns a config
 * for the app, that config is used as is. Otherwise a default config is built from the app
 * version, driver identity and a crash-message callback.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigService
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.util.AppUtil
import kotlin.jvm.JvmStatic

object LogInitHelper {
    @JvmStatic
    fun init(app: Application) {
        // A config supplied by the host takes precedence over the default one built below.
        val sdkConfig = LogConfigService.getInstance().getLogConfig(app)
        if (sdkConfig != null) {
            LogService.getInstance().init(sdkConfig)
            // Returning here stops the default config from being passed to init a second time.
            return
        }

        LogService.getInstance().init(
            LogConfig.Builder()
                .setApp(app)
                .setAppVersion(AppInfoService.getInstance().getAppVersion())
                .setUploadUrl("https://logs.example/")
                .setDriverId(
                    DriverInfoService.getInstance().getDriverId() ?: ""
                )
                .setPhone(DriverInfoService.getInstance().getPhone() ?: "")
                .setCrashMessageProvider { AppUtil.createCrashMessage(app, it) }
                .build()
        )
    }
}

/*
 * Initializes the config service with one ConfigParams built from the application, a base URL from
 * the request environment, a fixed path and host, and an app id.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigParams
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.RequestEnvService
import kotlin.jvm.JvmStatic

/**
 * Config组件配置
 */
object ConfigInitHelper {
    /**
     * The base URL is read from RequestEnvService when init runs, so the request environment must
     * be set before this is called.
     */
    @JvmStatic
    fun init(app: Application) {
        // 组件初始化
        ConfigService.getInstance()
            .init(
                ConfigParams.Builder()
                    .setApp(app)
                    // 接口域名
                    .setUrl(RequestEnvService.getInstance().apiV1DriverUrl)
                    // 接口路径
                    .setPath("dGetConfig/index")
                    .setHost("dpush.example")
                    // 应用id
                    .setAppId(25641)
                    .build()
            )
    }
}

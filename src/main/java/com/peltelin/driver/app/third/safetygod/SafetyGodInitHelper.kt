/*
 * Starts the device-safety component. init picks a style from the debug flag and logs it. It then
 * passes SafetyGodManager the context, a provider that reads latitude and longitude from
 * LocationService on every call, the endpoint URL and the style. Next it registers a callback that
 * sends any URL the component asks to open through AppRouter, using the context given to init.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.SafetyGodCallback
import com.didi.safety.god.SafetyParamsProvider
import com.didi.safety.god.manager.SafetyGodManager
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.app.AppConfig
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 设备安全组件初始化
 */

object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"
    private const val URL = "https://security.example"

    @JvmStatic
    fun init(context: Context) {
        // Debug builds use style 1, and every other build uses style 4.
        val style: Int = if (AppConfig.isDebug()) 1 else 4
        LogService.getInstance().info(TAG, "style is:$style")
        SafetyGodManager.init(context, object : SafetyParamsProvider {
            override fun getLatitude(): Double {
                return LocationService.getInstance().latitude
            }

            override fun getLongitude(): Double {
                return LocationService.getInstance().longitude
            }

            override fun getExtraInfo(): String {
                return ""
            }
        }, URL, style)

        SafetyGodManager.setCallback(object : SafetyGodCallback {
            override fun onResult(jsonObject: JSONObject) {

            }

            override fun openUrl(url: String) {
                AppRouter.getInstance().open(context, url)
            }
        })

    }

}

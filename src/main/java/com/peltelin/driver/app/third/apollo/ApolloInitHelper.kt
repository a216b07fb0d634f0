/*
 * Sets up ApolloManager with a fixed base URL, a fixed namespace and custom parameters about the
 * device, driver and app, then refreshes it whenever the driver's login state changes. init adds
 * this object as the login listener and then builds and passes the config.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

/**
 * @description ApolloManager 初始化
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val BASE_URL = "https://config.example/"

    private const val NAMESPACE = "gulf_driver"

    @JvmStatic
    fun init(app: Application) {
        // Added before the manager is initialised, so a login change right after this call already
        // leads to refresh.
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        ApolloManager.getInstance().init(
            ApolloConfig.Builder()
                .setApplication(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setCustomParams {
                    // Each run of this block builds a new map; a null car level or registered city
                    // is stored as an empty string, while model, app_id and company_id are put as
                    // returned.
                    mutableMapOf<String, Any?>().apply {
                        put("model", DeviceInfoService.getInstance().model)
                        put("car_level", DriverInfoService.getInstance().carLevel ?: "")
                        put("registered_city", DriverInfoService.getInstance().registeredCity ?: "")
                        put("app_id", AppInfoService.getInstance().appId)
                        put("company_id", AppInfoService.getInstance().companyId)
                    }
                }
                .build()
        )
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // Runs for both login and logout, since isLogin is not checked.
        ApolloManager.getInstance().refresh()
    }
}

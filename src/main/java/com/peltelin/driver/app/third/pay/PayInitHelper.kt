/*
 * Registers a payment provider with the PayApi singleton so the payment SDK can ask for the app
 * id, channel code, platform type and pay host. The getters compute their values when PayApi calls
 * them, not when init runs.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.PayApi
import com.didi.sdk.business.api.PayConfig
import com.peltelin.driver.app.AppConfig
import com.peltelin.driver.util.Constants

object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PayApi.getInstance().setProvider(object : PayConfig.Provider {
            override fun getAppId(): String {
                return AppConfig.getAppKey()
            }

            override fun getChannelCode(): String {
                // City id is read again on every call. With city id 5, this gives "101-5-001".
                return String.format("101-%s-001", AppInfoService.getInstance().cityId)
            }

            override fun getPlatformType(): Int {
                return 2
            }

            override fun getPayHost(): String {
                return Constants.PAY_HOST
            }
        })
    }
}

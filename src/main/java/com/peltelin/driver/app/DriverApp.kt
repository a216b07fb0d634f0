package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.push.ApiServiceProxy
import com.didi.sdk.foundation.net.HostSetting
import com.peltelin.backend.BackendStandIn
import com.peltelin.driver.order_serving.charge.ChargeMsgDiPushListener
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver

/**
 * The application: keeps itself for [getContext] and runs the app's start-up.
 */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ContextProviderService.getInstance().init(this)
        System.setProperty(HostSetting.PROPERTY, BackendStandIn.start())
        ApiServiceProxy.getInstance().addRequest(SecurityCallDmcReceiver())
        ApiServiceProxy.getInstance().addDPushListener(ChargeMsgDiPushListener())
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getContext(): Context = instance
    }
}

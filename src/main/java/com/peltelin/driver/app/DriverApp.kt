package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.HostSetting
import com.peltelin.backend.BackendStandIn

/**
 * The application: keeps itself for [getContext] and runs the app's start-up.
 */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ContextProviderService.getInstance().init(this)
        System.setProperty(HostSetting.PROPERTY, BackendStandIn.start())
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getContext(): Context = instance
    }
}

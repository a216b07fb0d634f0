/*
 * Registers a startup config with ServiceProviderHolder, and its callback installs the default
 * provider on OnlineStateBusinessService. The provider is set only when the holder calls onInit,
 * not when init returns, so the online-state service has no provider from here until that callback
 * runs.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.ServiceInitConfig
import com.didi.sdk.business.api.ServiceProviderHolder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import kotlin.jvm.JvmStatic

/**
 * 权限配置初始化
 */
object PermissionInitHelper {
    
    @JvmStatic
    fun init(app: Application) {
        ServiceProviderHolder.getInstance()
            .register(
                ServiceInitConfig.Builder()
                    .setApplication(app)
                    .setType(2)
                    .setCallback(object : ServiceInitConfig.Callback {
                        override fun onInit() {
                            OnlineStateBusinessService.getInstance()
                                .setProvider(OnlineStateBusinessServiceProvider.getDefault())
                        }
                    })
                    .build()
            )
    }
}

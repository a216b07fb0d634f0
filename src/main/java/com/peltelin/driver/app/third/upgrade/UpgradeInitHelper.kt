/*
 * Gives UpgradeManager its app info. It uses the value from AppInfoProvider when that is non-null,
 * and otherwise uses a fallback config that points at API_HOST.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import kotlin.jvm.JvmStatic

/**
 * 升级配置初始化
 */
object UpgradeInitHelper {
    
    const val API_HOST = "https://apm.saas-platform.example"
    
    @JvmStatic
    fun init(app: Application) {
        val appInfo = AppInfoProvider.getInstance().getAppInfo(app)
        if (appInfo != null) {
            UpgradeManager.getInstance().setAppInfo(appInfo)
        } else {
            UpgradeManager.getInstance().setAppInfo(UpgradeConfigImpl())
        }
    }
    
    /**
     * Fallback used only when AppInfoProvider returns null; it overrides only the host and
     * inherits everything else from SimpleUpgradeConfigAdapter.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String = API_HOST
    }
}

/*
 * Configures the analytics singleton from the application at startup. If the factory returns a
 * config, that config is used. Otherwise a TrackConfig is built from the request-environment hosts
 * and an anonymous parameter provider. Both paths end by setting "source_type" to 2, so analytics
 * gets that param whichever config wins.
 */
package com.peltelin.driver.app.third.track

import android.app.Application
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TrackConfig
import com.didi.sdk.business.api.TrackConfigFactory

object TrackInitHelper {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        // Prefer a ready-made config; otherwise build one from the request environment
        val trackConfig = TrackConfigFactory.getInstance().createConfig(app)
        // A non-null factory config takes priority. The early return skips the builder, so
        // "source_type" has to be set here as well as at the end.
        if (trackConfig != null) {
            AnalyticsApi.getInstance().setConfig(trackConfig)
            AnalyticsApi.getInstance().setParam("source_type", 2)
            return
        }
        AnalyticsApi.getInstance().setConfig(
            TrackConfig.Builder()
                .setApplication(app)
                .setHost(RequestEnvService.getInstance().masHost)
                .setOmegaHost(RequestEnvService.getInstance().omegaHost)
                .setParamProvider(object : TrackConfig.ParamProvider {
                    // These getters query AppInfoService each time the tracker calls them, so they
                    // return the current company id and package name rather than values captured
                    // at init.
                    override fun getCompanyId(): String {
                        return AppInfoService.getInstance().companyId
                    }

                    override fun getPackageName(): String {
                        return AppInfoService.getInstance().packageName
                    }

                    override fun getVirtualPackageName(): String {
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getExtra(): String {
                        return ""
                    }
                })
                .build()
        )
        AnalyticsApi.getInstance().setParam("source_type", 2)
    }
}

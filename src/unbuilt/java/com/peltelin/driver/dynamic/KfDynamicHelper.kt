/*
 * Starts the dynamic framework with a config built from the application, supplying a bridge, a
 * logger and a TrackDelegate that forwards tracking events to AnalyticsApi.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import com.lorretro.libdynamic.DynamicConfig
import com.lorretro.libdynamic.KfDynamicInitializer

/**
 * KfDynamic initialization helper.
 */
object KfDynamicHelper {

    fun init(app: Application) {
        KfDynamicInitializer.initialize(
            DynamicConfig.Builder(app)
                .bridge(DynamicBridgeImpl())
                .logger(DynamicLogger())
                .tracker(TrackDelegate())
                .build()
        )
    }
}

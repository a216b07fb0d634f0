package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.AnalyticsApi
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * Track delegate wrapping AnalyticsApi for framework use.
 */
class TrackDelegate : DynamicTracker.TrackerDelegate {

    override fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        // The name and params, including a null map, are passed to AnalyticsApi unchanged.
        AnalyticsApi.getInstance().trackEvent(name, params)
    }

    // The sample rate from the framework is not forwarded; events are always sent with rate 1.0
    override fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        // The params, including null, are passed through as given.
        AnalyticsApi.getInstance().trackSampledEvent(eventId, params, 1.0f)
    }
}

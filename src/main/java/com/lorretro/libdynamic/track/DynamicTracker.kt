package com.lorretro.libdynamic.track

/**
 * Analytics of the dynamic pages, handed on to a delegate that the app provides.
 */
object DynamicTracker {

    interface TrackerDelegate {
        /**
         * params may be null; this map, unlike trackSampleEvent's, is mutable.
         */
        fun trackEvent(name: String, params: MutableMap<String, Any?>?)

        fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)
    }
}

package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AnalyticsApi

object TrackHelper {
    /**
     * Tracks [eventId], with [extra] when it is not empty; an empty id sends nothing.
     */
    fun sendTrack(eventId: String?, extra: String) {
        if (eventId.isNullOrEmpty()) return
        // An extra of "x" goes as {"extra": "x"}; an empty extra sends no map entries.
        AnalyticsApi.getInstance().track(eventId, if (extra.isEmpty()) emptyMap() else mapOf("extra" to extra))
    }
}

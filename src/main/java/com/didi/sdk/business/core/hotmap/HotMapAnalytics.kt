package com.didi.sdk.business.core.hotmap

import com.didi.sdk.business.api.AnalyticsApi

object HotMapAnalytics {
    /** The hot map's recommendation title was shown. */
    fun report() {
        // Sends no params; only the event name marks the show.
        AnalyticsApi.getInstance().track("hh_hotmapv2_recommend_title_sw", emptyMap<String, String>())
    }
}

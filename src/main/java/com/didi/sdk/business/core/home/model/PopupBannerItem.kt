package com.didi.sdk.business.core.home.model

import java.io.Serializable

/**
 * Data is Serializable so it can travel in a Bundle; ratio 1.5 on a width of 400 gives 600 high.
 */
class PopupBannerItem {
    /**
     * A home popup banner: the page [url], its height-to-width [ratio], the click target [linkUrl],
     * the analytics [eventId] and the ad-track URLs ("" when none).
     */
    class Data(
        val url: String? = null,
        val ratio: Float = 0f,
        val eventId: String? = null,
        val clickTrackUrl: String = "",
        val closeTrackUrl: String = "",
        val showTrackUrl: String = "",
        val linkUrl: String? = null
    ) : Serializable
}

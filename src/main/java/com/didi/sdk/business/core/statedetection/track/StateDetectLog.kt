package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.AnalyticsApi

/** Analytics events of the state-detection cards. */
object StateDetectLog {

    /** The cyborg-order card's logger: the object itself. */
    val logger get() = this

    /** Two arguments record a card shown; with the button label, a click. */
    fun log(type: Int, id: Any?, text: String? = null) {
        val params = mutableMapOf<String, Any?>("type" to type, "id" to id)
        // A null text marks a show event; any text, even empty, marks a click and is sent as
        // "text".
        if (text == null) {
            AnalyticsApi.getInstance().track("hh_state_detect_card_sw", params)
        } else {
            params["text"] = text
            AnalyticsApi.getInstance().track("hh_state_detect_card_ck", params)
        }
    }

    /**
     * This event and the three below carry no parameters.
     */
    fun logCardShow() = AnalyticsApi.getInstance().track("hh_state_detect_cyborg_sw", emptyMap<String, Any>())

    fun logMoreClick() = AnalyticsApi.getInstance().track("hh_state_detect_cyborg_ck", emptyMap<String, Any>())

    object HotMapRecommend {
        fun logShow() = AnalyticsApi.getInstance().track("hh_state_detect_hotmap_sw", emptyMap<String, Any>())

        fun logClick() = AnalyticsApi.getInstance().track("hh_state_detect_hotmap_ck", emptyMap<String, Any>())
    }
}

package com.didi.sdk.business.core.home.util.statistics

import com.didi.sdk.business.api.AnalyticsApi

object StatisticsReporter {
    /** A tap on a home message card, with the card's statistics content. */
    fun report(page: String, content: String?) {
        // A null content is sent as "".
        AnalyticsApi.getInstance().track("hh_home_msg_ck", mapOf("page" to page, "content" to (content ?: "")))
    }
}

/*
 * Sends two fixed analytics events through the shared analytics instance, each with an empty
 * parameter map.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AnalyticsApi

object HomeTraceUtil {
    /** The title bar's message bubble: shown and tapped. */
    object StatisticsReporter {
        fun reportMsgPopShow() {
            AnalyticsApi.getInstance().track("hh_home_msg_pop_sw", emptyMap<String, String>())
        }

        fun reportMsgPopClick() {
            AnalyticsApi.getInstance().track("hh_home_msg_pop_ck", emptyMap<String, String>())
        }
    }
}

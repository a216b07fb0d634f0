/*
 * Sends the reward-list header click as one fixed analytics event with an empty parameter map.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AnalyticsApi

object HomeTracker {
    object StatisticsReporter {
        fun trackRewardListHeaderClick() {
            AnalyticsApi.getInstance().track("hh_home_reward_header_ck", emptyMap<String, String>())
        }
    }
}

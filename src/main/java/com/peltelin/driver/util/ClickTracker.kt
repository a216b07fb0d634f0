/*
 * Passes page click reports and the reward list header click to the home statistics reporters.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.business.core.home.util.statistics.StatisticsReporter

object ClickTracker {
    fun track(page: String, content: String?) = StatisticsReporter.report(page, content)

    fun trackClick() = HomeTracker.StatisticsReporter.trackRewardListHeaderClick()
}

/*
 * Exercises the consecutive-failure counter in LocationReportTrackUtil, which reports a
 * tech_loc_report_fail event once the count set by the kfdriver_mixing_err_report toggle is
 * reached. Each test counts events against a baseline because the analytics event list is shared.
 * Each also starts from a reset counter with the limit set to three.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.AnalyticsApi
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LocationReportTrackUtilTest {

    /**
     * Only failure events are counted; other events in the shared list are ignored.
     */
    private fun failEvents() = AnalyticsApi.instance.events.filter { it.id == "tech_loc_report_fail" }

    /**
     * Turns the error report toggle on or off, with a count-down of 3.
     */
    private fun setLimit(on: Boolean) =
        Apollo.setToggle("kfdriver_mixing_err_report", on, mapOf("loc_report_err_count_down" to 3))

    @Before
    fun setUp() {
        setLimit(true)
        // The counter is kept inside LocationReportTrackUtil, so it is zeroed before each test.
        LocationReportTrackUtil.resetLocReportErrCount()
    }

    @Test
    fun thirdFailureInARowIsReportedOnceThenCountingRestarts() {
        val before = failEvents().size
        // The first two failures send nothing. The third sends one event whose err_type is 1 and
        // writes the expected log line.
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(before + 1, failEvents().size)
        assertEquals(1, failEvents().last().params["err_type"])
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("坐标流上报异常（已连续失败3次）") })
        // Counting restarts after a report, so two more failures stay below three and add no
        // event.
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(2) }
        assertEquals(before + 1, failEvents().size)
    }

    @Test
    fun resetAfterTwoFailuresStartsOver() {
        val before = failEvents().size
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(1) }
        // Resetting after two failures makes the next failure number one, not three.
        LocationReportTrackUtil.resetLocReportErrCount()
        LocationReportTrackUtil.trackLocReportErr(1)
        assertEquals(before, failEvents().size)
    }

    @Test
    fun toggleOffCountsNoFailures() {
        val before = failEvents().size
        setLimit(false)
        // With the toggle off the three failures are not counted, so after it is turned back on
        // one failure is only the first.
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(1) }
        setLimit(true)
        LocationReportTrackUtil.trackLocReportErr(1)
        assertEquals(before, failEvents().size)
    }
}

/*
 * Checks that TrackDelegate forwards events to the shared AnalyticsApi with their params, and that
 * a sampled event with rate 0 and null params is still sent.
 */
package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.AnalyticsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackDelegateTest {

    @Test
    fun eventsReachAnalyticsAndSampledOnesAlwaysGo() {
        val delegate = TrackDelegate()
        delegate.trackEvent("dyn_e1", mutableMapOf("a" to 1))
        delegate.trackSampleEvent("dyn_e2", null, 0f)
        // The dyn_ prefix leaves out events tracked elsewhere, such as during start-up.
        val events = AnalyticsApi.getInstance().events.filter { it.id.startsWith("dyn_") }
        assertEquals(listOf("dyn_e1", "dyn_e2"), events.map { it.id })
        assertEquals(1, events[0].params["a"])
    }
}

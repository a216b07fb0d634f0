/*
 * Verifies that the dock click and show tracking helpers each record one analytics event named
 * after the helper, carrying the page and dock status passed in.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.AnalyticsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssistantWindowOmegaUtilTest {
    @Test
    fun dockClickAndShowAreTrackedWithPageAndStatus() {
        AssistantWindowOmegaUtil.hh_dri_dock_ck("home", "online")
        AssistantWindowOmegaUtil.hh_dri_dock_sw("home", "offline")
        // The two calls append in order, so the last two events are the click and then the show.
        val (click, show) = AnalyticsApi.getInstance().events.takeLast(2)
        assertEquals("hh_dri_dock_ck", click.id)
        assertEquals("home", click.params["page"])
        assertEquals("online", click.params["dock_status"])
        assertEquals("hh_dri_dock_sw", show.id)
        assertEquals("offline", show.params["dock_status"])
    }
}

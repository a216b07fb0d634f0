/*
 * Checks that an order parked in BroadOrderCache is recovered by BroadOrderManager about one
 * second after the app becomes active. It also checks that nothing is recovered when the app
 * leaves the foreground or when its own raw screen is on top. State changes are confirmed through
 * ShadowLog messages, and time is driven with idleFor on the paused main looper.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import android.os.Looper
import com.didi.sdk.business.core.broadorder.cache.BroadOrderCache
import com.didi.sdk.business.view.BaseRawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {

    private val manager = BroadOrderManager.getInstance()

    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg == text }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    @Test
    fun parkedOrderIsRecoveredOneSecondAfterTheAppComesBack() {
        // Adding to the store activates the manager and makes the added id its cached order.
        BroadOrderCache.Store.add("rec-p1")
        assertTrue(manager.isActive)
        assertEquals("rec-p1", manager.orderCache.orderId)
        // Starting a plain Activity brings the app to the foreground, logged as ACTIVE.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(logged("onAppStatChanged to ACTIVE"))
        // 900 ms is short of the delay and 200 more reaches 1100 ms, so recovery must land between
        // the two checks.
        idle(900)
        assertNotEquals("rec-p1", manager.recoveredOrderId)
        idle(200)
        assertEquals("rec-p1", manager.recoveredOrderId)
        assertTrue(logged("recoverOrder(rec-p1)"))
    }

    @Test
    fun noRecoveryWhenLeavingOrWhileTheAppsScreenIsOnTop() {
        BroadOrderCache.Store.add("rec-p2")
        // 0 reports leaving the foreground, which the log shows as INACTIVE.
        BroadOrderRecovery().onForegroundStateChanged(0)
        idle(1100)
        assertTrue(logged("onAppStatChanged to INACTIVE"))
        // A BaseRawActivity on top must not trigger recovery, even after 1100 ms.
        Robolectric.buildActivity(BaseRawActivity::class.java).setup()
        idle(1100)
        assertNotEquals("rec-p2", manager.recoveredOrderId)
    }
}

/*
 * Drives EndChargeDelayBehaviorMonitor with an order whose destination is 30.0, 120.0, a driver
 * placed by a fake last known GPS fix, and the paused main looper. Before each test, fine location
 * is granted, the end-charge toggle is on and the driver is 50 m away. The monitor's reports
 * arrive as broadcasts whose behavior extra is collected in order. The tests show report 1 after
 * the driver stays past the window, report 2 once they leave, and no monitor outside its
 * conditions. tearDown sends the serving-finished broadcast and idles before removing the
 * receiver, so a monitor left running gets that signal.
 */
package com.peltelin.driver.order_serving.serving.util

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.smartcall.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EndChargeDelayBehaviorMonitorTest {

    private val behaviors = mutableListOf<Int>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra is recorded as 0.
            behaviors += intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0)
        }
    }

    /**
     * mEndChargeMonitorEnabled is on unless a test asks otherwise.
     */
    private fun order(id: String, enabled: Boolean = true) = NOrderInfo().apply {
        mOrderId = id
        mToLat = 30.0
        mToLng = 120.0
        mEndChargeMonitorEnabled = enabled
    }

    /** Puts the driver [metres] north of the destination. */
    private fun driverAt(metres: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            // One degree of latitude is about 111,195 m, so 50 m north adds about 0.00045 degrees.
            latitude = 30.0 + metres / 111_195.0
            longitude = 120.0
        })
    }

    /**
     * Moves the paused main looper's clock forward and runs the delayed tasks due in that span.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Apollo.setToggle("hh_driver_going_endcharge_policy", true, emptyMap())
        driverAt(50.0)
        BroadcastUtil.registerReceiver(receiver, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
    }

    @After
    fun tearDown() {
        BroadcastUtil.sendBroadcast("action_order_serving_activity_finished") { it }
        shadowOf(Looper.getMainLooper()).idle()
        BroadcastUtil.unregisterReceiver(receiver)
    }

    @Test
    fun stayingPastTheWindowThenLeavingAreEachReportedOnce() {
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(order("ec-o1"), 150)
        assertNotNull(monitor)
        monitor!!.start()
        // 181 seconds at 50 m away is enough for report 1.
        advance(181)
        awaitMain { behaviors.isNotEmpty() }
        assertEquals(listOf(1), behaviors)
        // Moving to 300 m brings report 2 without moving the clock again.
        driverAt(300.0)
        awaitMain { behaviors.size == 2 }
        assertEquals(listOf(1, 2), behaviors)
        // After the monitor for this order id has reported, another one for the same id is
        // refused.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ec-o1"), 150))
    }

    @Test
    fun endOfChargingStopsTheMonitor() {
        EndChargeDelayBehaviorMonitor.newInstance(order("ec-o2"), 150)!!.start()
        // The end-of-charge broadcast for this order id comes before the window runs out.
        BroadcastUtil.sendBroadcast("action_end_charge_success") { it.putExtra("params_oid", "ec-o2") }
        advance(181)
        // The real sleep lets work off the main looper finish, and the idle afterwards delivers
        // anything it posted; no report arrives.
        Thread.sleep(3_500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), behaviors)
    }

    @Test
    fun noMonitorOutsideItsConditions() {
        // A disabled order gets no monitor.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ec-o3", enabled = false), 150))
        // A second argument of 250 gets no monitor, even with the driver 50 m away.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ec-o3"), 250))
        driverAt(250.0)
        // A driver 250 m away gets no monitor with 150.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ec-o3"), 150))
        driverAt(50.0)
        // With the toggle off, even 50 m and 150 give no monitor.
        Apollo.setToggle("hh_driver_going_endcharge_policy", false, null)
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ec-o3"), 150))
    }
}

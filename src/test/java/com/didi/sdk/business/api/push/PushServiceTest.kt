/*
 * Checks, under Robolectric, that the push layer titles its ongoing notification by connection and
 * online state, and that DMC pushes reach only the listeners registered for their message type.
 * Every test starts from a reset ApiServiceProxy singleton, so listeners and connections from an
 * earlier test do not carry over. The dispatch test drains the main looper before asserting, so
 * any delivery queued there has run by the time listeners are read.
 */
package com.didi.sdk.business.api.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.didi.sdk.business.api.message.DmcMessage
import com.didi.sdk.dpush.DPushApiService
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.peltelin.driver.R
import com.peltelin.driver.app.third.push.PushInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    /**
     * Payload type that message bodies are parsed into; the dispatch test compares oid with the
     * oid in each JSON body.
     */
    class Call { var oid: String? = null }

    /**
     * Records each message it is handed, in arrival order, and reports the vararg types as its
     * targets, so one instance can subscribe to several types.
     */
    class CallListener(private vararg val types: Int) : DmcPushListener<Call> {
        val received = mutableListOf<DmcMessage<Call>>()
        override fun onReceived(dmcMsg: DmcMessage<Call>) { received += dmcMsg }
        override fun getTargetMsgTypes(): IntArray = types
    }

    private val proxy = ApiServiceProxy.getInstance()

    /**
     * Runs before each test so listeners added and connections made by an earlier test are
     * cleared.
     */
    @Before
    fun reset() = proxy.reset()

    /**
     * Runs every task queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theStartsConfigTitlesTheNotificationByConnectionAndOnlineState() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Ending off with false and null is expected to set the end-off string as the title;
        // title() reads EXTRA_TITLE from the notification posted under
        // DPushApiService.NOTIFICATION_ID.
        PushInitHelper.onEndOff(false, null)
        fun title() = manager.getNotification(DPushApiService.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TITLE)
        assertEquals(app.getString(R.string.hh_main_push_notification_end_off_content), title())
        // The proxy is connected first; starting off while connected is expected to leave the
        // title empty.
        proxy.connect()
        PushInitHelper.onStartOff(false, null)
        assertTrue(proxy.isConnected)
        assertEquals("", title())
    }

    @Test
    fun dmcPushesReachTheListenersOfTheirType() {
        // call targets 990005 and other targets 1, so only call should receive either push.
        val call = CallListener(990005)
        val other = CallListener(1)
        proxy.addRequest(call)
        proxy.addRequest(other)
        // Two delivery forms: a raw type with a JSON body, which gives the message
        // UnifyReq.DEFAULT_ID and an empty msgId, and a UnifyReq whose msg_type string must match
        // the int type and whose id 7 and msg_id m1 pass through.
        DPushApiService.deliver(990005, "{\"oid\":\"o9\"}")
        DPushApiService.deliver(UnifyReq.Builder().id(7).msg_id("m1").msg_type("990005").msg_body("{\"oid\":\"o10\"}").build())
        idle()
        // o9 before o10 shows that delivery order is kept.
        assertEquals(listOf("o9", "o10"), call.received.map { it.payload.oid })
        assertEquals(UnifyReq.DEFAULT_ID, call.received[0].id)
        assertEquals("", call.received[0].msgId)
        assertEquals(7, call.received[1].id)
        assertEquals("m1", call.received[1].msgId)
        assertTrue(other.received.isEmpty())
    }
}

package com.didi.sdk.business.api.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.message.DmcMessage
import com.didi.sdk.dpush.DPushApiService
import com.didi.sdk.dpush.DPushListener
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.peltelin.driver.R
import com.peltelin.driver.app.third.push.PushInitHelper
import com.squareup.wire.Message
import com.squareup.wire.Wire
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    class Call { var oid: String? = null }

    class CallListener(private vararg val types: Int) : DmcPushListener<Call> {
        val received = mutableListOf<DmcMessage<Call>>()
        override fun onReceived(dmcMsg: DmcMessage<Call>) { received += dmcMsg }
        override fun getTargetMsgTypes(): IntArray = types
    }

    private val proxy = ApiServiceProxy.getInstance()

    @Before
    fun reset() = proxy.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theStartsConfigTitlesTheNotificationByConnectionAndOnlineState() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val config = proxy.state
        assertEquals(RequestEnvService.getInstance().pushHost, config.pushHost)
        assertFalse(config.needHandleKickOffError)
        proxy.release()
        proxy.updateNotification()
        assertNull(manager.getNotification(DPushApiService.NOTIFICATION_ID))
        proxy.setState(config)
        assertSame(config, proxy.state)
        PushInitHelper.onEndOff(false, null)
        fun title() = manager.getNotification(DPushApiService.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TITLE)
        assertEquals(app.getString(R.string.hh_main_push_notification_end_off_content), title())
        proxy.connect()
        PushInitHelper.onStartOff(false, null)
        assertTrue(proxy.isConnected)
        assertEquals("", title())
    }

    @Test
    fun dmcPushesReachTheListenersOfTheirType() {
        val call = CallListener(990005)
        val other = CallListener(1)
        proxy.addRequest(call)
        proxy.addRequest(other)
        DPushApiService.deliver(990005, "{\"oid\":\"o9\"}")
        DPushApiService.deliver(UnifyReq.Builder().id(7).msg_id("m1").msg_type("990005").msg_body("{\"oid\":\"o10\"}").build())
        idle()
        assertEquals(listOf("o9", "o10"), call.received.map { it.payload.oid })
        assertEquals(UnifyReq.DEFAULT_ID, call.received[0].id)
        assertEquals("", call.received[0].msgId)
        assertEquals(7, call.received[1].id)
        assertEquals("m1", call.received[1].msgId)
        assertTrue(other.received.isEmpty())
    }

    @Test
    fun aBadBodyIsSkippedAndCommonListenersGetTheRawBody() {
        val call = CallListener(1001)
        val raw = mutableListOf<String?>()
        proxy.addRequest(call)
        proxy.addCallback(object : CommonPushListener {
            override fun onReceived(msg: String?) { raw += msg }
            override fun getTargetMsgType() = 1001
        })
        DPushApiService.deliver(1001, "{\"oid\":[1]}")
        idle()
        assertTrue(call.received.isEmpty())
        assertEquals(listOf("{\"oid\":[1]}"), raw)
    }

    @Test
    fun pausedOrDisabledDeliversNothingAndRemovedListenersHearNothing() {
        val call = CallListener(5)
        proxy.addRequest(call)
        proxy.pause()
        DPushApiService.deliver(5, "{}")
        idle()
        proxy.resume()
        proxy.setEnabled(false)
        DPushApiService.deliver(5, "{}")
        idle()
        proxy.setEnabled(true)
        proxy.removeRequest(call)
        DPushApiService.deliver(5, "{}")
        idle()
        assertTrue(call.received.isEmpty())
    }

    @Test
    fun binaryPushesAreParsedForTheListenerOfTheirClass() {
        val got = mutableListOf<Message>()
        proxy.addDPushListener(object : DPushListener {
            override fun getMessageClass(): Class<out Message> = UnifyReq::class.java
            override fun onMessage(wire: Wire, message: Message) { got += message }
        })
        val sent = UnifyReq.Builder().msg_id("m2").build()
        assertEquals(1, proxy.send(7, sent).toInt())
        DPushApiService.deliver(UnifyReq::class.java, sent.toByteArray())
        DPushApiService.deliver(UnifyReq::class.java, byteArrayOf(0x7f))
        idle()
        assertEquals(listOf("m2"), got.map { (it as UnifyReq).msg_id })
    }
}

/*
 * Feeds push messages of type 990005 through DPushApiService.deliver and checks where they end up.
 * With the phone permissions granted, the order id and phone id reach SmartCallBusinessService,
 * which marks the call as ignored. A second push while the phone is off hook leaves the first call
 * in place. Without the permissions, only call-status uploads with status 1 reach BackendStandIn.
 * Each test uses its own order id, so the shared service state and the recorded requests can be
 * told apart.
 */
package com.peltelin.driver.smartcall

import android.Manifest
import android.os.Looper
import android.telephony.TelephonyManager
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.dpush.DPushApiService
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.peltelin.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecurityCallDmcReceiverTest {

    private val calls = SmartCallBusinessService.getInstance()

    private fun push(oid: String) =
        DPushApiService.deliver(990005, """{"phone_id":"p1","phone_type":2,"oid":"$oid"}""")

    private fun grantPhone() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)

    @Test
    fun securePushIsHandedToTheCallService() {
        grantPhone()
        push("sc-o1")
        // Idling the main looper runs what the delivery posted there, so the service state is
        // settled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sc-o1", calls.currentCall.oid)
        assertEquals("p1", calls.currentCall.phoneId)
        assertTrue(calls.isIgnoreCall)
    }

    @Test
    fun pushDuringARunningCallIsDropped() {
        grantPhone()
        push("sc-o2")
        shadowOf(Looper.getMainLooper()).idle()
        val telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        push("sc-o3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sc-o2", calls.currentCall.oid)
    }

    @Test
    fun withoutPermissionOnlyTheStatusIsUploaded() {
        // A 990005 message with no payload comes first; the last assertion checks that it led to
        // no status upload lacking an oid.
        DPushApiService.deliver(UnifyReq.Builder().apply { msg_type = "990005" }.build())
        push("sc-o4")
        // The upload goes out over the network, so the test polls the main looper until
        // BackendStandIn has recorded at least one upload for this order.
        awaitMain { callStatusUploads("sc-o4").isNotEmpty() }
        for (upload in callStatusUploads("sc-o4")) {
            val url = upload.requestUrl
            assertEquals("p1", url.queryParameter("phone_id"))
            assertEquals("2", url.queryParameter("phone_type"))
            assertEquals("1", url.queryParameter("status"))
        }
        assertTrue(calls.currentCall?.oid != "sc-o4")
        assertTrue(BackendStandIn.requests().none {
            it.requestUrl.encodedPath().endsWith("/dUploadCallStatus") && it.requestUrl.queryParameter("oid") == null
        })
    }
}

/*
 * Sends one call-status upload through SmartCallingBiz and checks that the callback got errno 0
 * and that BackendStandIn recorded exactly one request for the order, with the given phone id,
 * phone type and status. The two top-level helpers are shared with the other smart-call tests: one
 * filters recorded uploads by order id, the other waits on the main looper.
 */
package com.peltelin.driver.smartcall

import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.backend.BackendStandIn
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The call-status uploads that the backend stand-in received for this order. */
fun callStatusUploads(oid: String): List<RecordedRequest> = BackendStandIn.requests().filter {
    // Any path ending in /dUploadCallStatus counts, and a request without an oid parameter never
    // matches a non-null oid.
    it.requestUrl.encodedPath().endsWith("/dUploadCallStatus") && it.requestUrl.queryParameter("oid") == oid
}

/** Runs the main looper until [done] holds, for up to ten seconds. */
fun awaitMain(done: () -> Boolean) {
    // Each round idles the main looper first, so callbacks already posted run before the check;
    // 200 rounds with 50 ms sleeps give about ten seconds of waiting.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    fail("timed out")
}

@RunWith(RobolectricTestRunner::class)
class SmartCallingBizTest {

    @Test
    fun callStatusReachesTheBackend() {
        var answer: BaseNetResponse? = null
        SmartCallingBiz.uploadCallStatus("p1", 2, 3, "biz-o1", object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(tag: String?, result: BaseNetResponse?) {
                answer = result
            }

            override fun onReceiveError(tag: String?, r: BaseNetResponse?) {
                fail("error answer")
            }
        })
        awaitMain { answer != null }
        assertEquals(0, answer!!.errno)
        // single() throws unless exactly one upload carries oid biz-o1, so a repeated upload fails
        // the test.
        val url = callStatusUploads("biz-o1").single().requestUrl
        assertEquals("p1", url.queryParameter("phone_id"))
        assertEquals("2", url.queryParameter("phone_type"))
        assertEquals("3", url.queryParameter("status"))
    }
}

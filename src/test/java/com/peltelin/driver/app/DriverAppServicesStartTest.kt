package com.peltelin.driver.app

import android.os.Looper
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.ApiServiceProxy
import com.didi.sdk.business.api.push.CommonPushListener
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.HostSetting
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverAppServicesStartTest {

    @Test
    fun theStartGivesTheContextAndPointsRequestsAtTheBackendStandIn() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, ContextProviderService.getInstance().context)
        assertEquals(BackendStandIn.start(), System.getProperty(HostSetting.PROPERTY))
        val pushes = mutableListOf<String?>()
        ApiServiceProxy.getInstance().addCallback(object : CommonPushListener {
            override fun onReceived(msg: String?) { pushes += msg }
            override fun getTargetMsgType() = 1001
        })
        var errno: Int? = null
        val request = NetRequest.NetRequestBuilder().host(RequestEnvService.getInstance().mainHost).path("dCheckDriverStatus").build()
        NetClient.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(tag: String, result: BaseNetResponse) { errno = result.errno }
            override fun onReceiveError(tag: String, response: BaseNetResponse) { errno = response.errno }
        })
        val end = System.currentTimeMillis() + 5000
        while ((errno == null || pushes.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, errno)
        assertTrue("{\"strongInfo\":\"[]\",\"weakInfo\":\"[]\"}" in pushes)
        assertTrue(BackendStandIn.requests().any { it.path == "/biz-api/v1/driver/dCheckDriverStatus" })
        ApiServiceProxy.getInstance().reset()
    }
}

package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.foundation.net.core.NetRequestType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetClientTest {

    class Result : BaseNetResponse() { var data: String? = null }

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty(HostSetting.PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /** Sends and waits for the callback on the main looper: the result, or the error. */
    private fun <T> send(request: NetRequest, type: Class<T>): Pair<T?, BaseNetResponse?> {
        var result: Pair<T?, BaseNetResponse?>? = null
        val callback = object : NetRequestCallback<Result> {
            override fun onReceiveResponse(tag: String, r: Result) { result = Pair(type.cast(r), null) }
            override fun onReceiveError(tag: String, r: BaseNetResponse) { result = Pair(null, r) }
        }
        val raw = object : NetRequestCallback<String> {
            override fun onReceiveResponse(tag: String, r: String) { result = Pair(type.cast(r), null) }
            override fun onReceiveError(tag: String, r: BaseNetResponse) { result = Pair(null, r) }
        }
        if (type == String::class.java) NetClient.getInstance().send(request, raw) else NetClient.getInstance().send(request, callback)
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun getGoesToTheHostSettingWithTheQueryAndParsesTheAnswer() {
        server.enqueue(MockResponse().setBody("{\"errno\":3,\"errmsg\":\"m\",\"data\":\"d\"}"))
        val (result, _) = send(NetRequest.NetRequestBuilder().host("api.fleetcloud.example/biz-api/v1/driver/")
            .path("dCheckDriverStatus").param("a", 1).param("skip", null).build(), Result::class.java)
        assertEquals(3, result!!.errno)
        assertEquals("d", result.data)
        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("/biz-api/v1/driver/dCheckDriverStatus?a=1", request.path)
        assertEquals("api.fleetcloud.example", request.getHeader(HostSetting.ORIGINAL_HOST))
    }

    @Test
    fun postSendsAFormAndPostJsonAJsonObject() {
        server.enqueue(MockResponse().setBody("ok"))
        server.enqueue(MockResponse().setBody("ok"))
        val base = NetRequest.Builder().url("http://h.example/x").method(NetRequestType.POST).addParam("vin", "V1").addParam("n", null)
        assertEquals("ok", send(base.build(), String::class.java).first)
        assertEquals("vin=V1", server.takeRequest().body.readUtf8())
        send(base.method(NetRequestType.POST_JSON).path("y").addParam("k", 2L).build(), String::class.java)
        val json = server.takeRequest()
        assertEquals("/x/y", json.path)
        assertEquals("{\"vin\":\"V1\",\"k\":2}", json.body.readUtf8())
    }

    @Test
    fun errorsComeBackAsErrnoNeverThrown() {
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(500, send(NetRequest.Builder().url("h.example").build(), Result::class.java).second!!.errno)
        server.enqueue(MockResponse().setBody("not json"))
        assertEquals(-1, send(NetRequest.Builder().url("h.example").build(), Result::class.java).second!!.errno)
        val (result, error) = send(NetRequest.Builder().url("http://").build(), Result::class.java)
        assertNull(result)
        assertEquals(-1, error!!.errno)
        server.shutdown()
        assertEquals(-1, send(NetRequest.Builder().url("h.example").build(), Result::class.java).second!!.errno)
    }
}

/*
 * Checks that AdTrackHelper.doSendReq sends one GET for each non-empty tracking URL to a
 * MockWebServer. It also checks that a URL on the adtrack host gets an st query made only of
 * digits.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.foundation.net.HostSetting
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdTrackHelperTest {
    private val server = MockWebServer()

    @Before
    fun pointTheHostSettingAtTheServer() {
        // HostSetting reads this system property, so the helper's requests go to the local server;
        // the property is cleared again after each test.
        System.setProperty(HostSetting.PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(HostSetting.PROPERTY)
        server.shutdown()
    }

    /**
     * Returns null when no request arrives within five seconds.
     */
    private fun nextPath() = server.takeRequest(5, TimeUnit.SECONDS)?.path

    @Test
    fun eachNonEmptyUrlGetsOneGetWithoutTime() {
        // Null, an empty list and an empty string entry all send nothing, so exactly one request
        // with the original path and query must arrive.
        AdTrackHelper.doSendReq(null)
        AdTrackHelper.doSendReq(arrayListOf())
        AdTrackHelper.doSendReq(arrayListOf("", server.url("/t?a=1").toString()))
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/t?a=1", request.path)
        // A 300 ms wait with no further request shows that nothing else was sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun adTrackHostGetsTheTime() {
        AdTrackHelper.doSendReq(arrayListOf("https://adtrack.tracking-host.example/t"))
        // The path must be /t followed by an st parameter of digits only, for example /t?st=123.
        assertTrue(nextPath()!!.matches(Regex("/t\\?st=\\d+")))
    }
}

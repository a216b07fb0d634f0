/*
 * Drives the state-detection view model against a local mock HTTP server: the status check, the
 * push that completes it, a main-looper timeout, the recommendation fetch and the driver feature
 * update. Canned answers are keyed by path fragment, and every request is recorded, so tests can
 * check both the LiveData values and the requests sent. Replies arrive on background threads, so
 * tests idle the main looper until a condition holds. A 20-second looper jump shows whether a
 * timeout fires.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import android.os.Looper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.Data
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.SelectorOrder
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The check, its result push and timeout, the recommendations and the feature sync, against a local server. */
@RunWith(RobolectricTestRunner::class)
class StateDetectViewModelTest {

    companion object {
        /**
         * Push payload whose strongInfo and weakInfo are themselves JSON-encoded strings: one
         * strong card with id 5, title A, content B and a Go button, no weak cards, and timestamp
         * 7.
         */
        const val PUSH = "{\"status\":1,\"strongInfo\":\"[{\\\"id\\\":5,\\\"title\\\":\\\"A\\\",\\\"content\\\":\\\"B\\\"," +
            "\\\"button\\\":{\\\"text\\\":\\\"Go\\\"}}]\",\"weakInfo\":\"[]\",\"timestamp\":7}"
        const val ORDERS = "{\"errno\":0,\"orderList\":{\"icon\":\"u1\",\"headMoreText\":\"More\",\"orders\":[{\"text\":\"o1\"}]}}"
        const val HOT_MAP = "{\"errno\":0,\"hotMapRecommend\":{\"items\":[{\"text\":\"i1\",\"type\":2}],\"from\":\"img\",\"moreText\":\"All\"}}"
    }

    private val server = MockWebServer()
    /**
     * Maps a path fragment to an HTTP code and body. The first key, in insertion order, that the
     * request path contains wins, and unmatched paths get an empty 404.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    /**
     * Appended from the server's dispatch thread while the test thread reads it, hence a
     * copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val vm = StateDetectViewModel()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val answer = answers.entries.firstOrNull { request.path.contains(it.key) }?.value ?: (404 to "")
                return MockResponse().setResponseCode(answer.first).setBody(answer.second)
            }
        }
        server.start()
        // Points the backend base URL property at this server, without the trailing slash, before
        // any request is made; tearDown clears it again.
        System.setProperty("peltelin.backend.url", server.url("/").toString().trimEnd('/'))
    }

    @After
    fun tearDown() {
        System.clearProperty("peltelin.backend.url")
        server.shutdown()
    }

    /**
     * Polls for up to five seconds and runs due main-looper tasks each round, so callbacks posted
     * from network threads are delivered. On timeout it returns quietly and leaves the failure to
     * the next assertion.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * Runs one status check with the given answer. The wait needs exactly one recorded request, so
     * callers that reuse it must clear requests first. When the answer leaves the status at
     * Loading, the wait uses its full five seconds.
     */
    private fun check(answer: Pair<Int, String>) {
        answers["dCheckDriverStatus"] = answer
        vm.startLoading()
        vm.startDetect()
        settle { requests.size == 1 && vm.stateDetectStatus.value != StatusResult.Loading }
    }

    /**
     * Advances the main looper's clock by 20 seconds and runs anything posted within that span,
     * such as the detection timeout.
     */
    private fun twentySeconds() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

    @Test
    fun checkWaitsForThePushWhichRemovesTheTimeout() {
        check(200 to "{\"errno\":0,\"errmsg\":\"ok\"}")
        assertTrue(requests[0].path, requests[0].path.contains("dCheckDriverStatus?message_notice_status="))
        // A successful answer alone does not finish detection; the status waits for the push.
        assertEquals(StatusResult.Loading, vm.stateDetectStatus.value)

        vm.handlePush(PUSH)
        val strong = StrongInfo(5, "A", "B", StrongInfo.Button("Go"), null)
        assertEquals(StateDetectBean(status = 1, strongList = listOf(strong), weakList = emptyList(), timestamp = 7),
            vm.stateDetectData.value)
        // Twenty seconds later the status is still Loading rather than Timeout, so the push
        // cancelled the pending timeout.
        twentySeconds()
        assertEquals(StatusResult.Loading, vm.stateDetectStatus.value)
    }

    @Test
    fun errorAnswersFailAndCancelTheTimeout() {
        // A business error, an empty body and HTTP 500 each end in Failed, and no later timeout
        // replaces it.
        for (answer in listOf(200 to "{\"errno\":3}", 200 to "", 500 to "{}")) {
            requests.clear()
            check(answer)
            assertEquals(answer.toString(), StatusResult.Failed, vm.stateDetectStatus.value)
        }
        twentySeconds()
        assertEquals(StatusResult.Failed, vm.stateDetectStatus.value)
    }

    @Test
    fun pushWithoutBothListsIsDroppedAndTheTimeoutStaysArmed() {
        check(200 to "{\"errno\":0}")
        // A push without weakInfo and one whose strongInfo is not a JSON array are both ignored.
        // The data stays null and the timeout still fires.
        vm.handlePush("{\"strongInfo\":\"[]\"}")
        vm.handlePush("{\"strongInfo\":\"x\",\"weakInfo\":\"[]\"}")
        assertNull(vm.stateDetectData.value)
        twentySeconds()
        assertEquals(StatusResult.Timeout, vm.stateDetectStatus.value)
    }

    @Test
    fun recommendationsAfterThePushGiveSuccess() {
        answers["dGetCyborgOrderList/index"] = 200 to ORDERS
        answers["dHeatMapRecommend"] = 200 to HOT_MAP
        vm.startLoading()
        vm.handlePush(PUSH)
        // true fetches both recommendations. Because push data is already held, their completion
        // turns the status into Success without any status check.
        vm.requestCyborgOrderAndHotMapRecommend(true)
        settle { vm.stateDetectStatus.value == StatusResult.Success }

        assertEquals(CommonDataBean(Data(listOf(SelectorOrder(text = "o1")), "u1", "More"),
            RecommendData(listOf(RecommendItem(text = "i1", type = 2)), "img", "All")), vm.stateDetectCommonData.value)
        assertEquals(StatusResult.Success, vm.stateDetectStatus.value)
        val cyborg = requests.first { it.path.contains("dGetCyborgOrderList/index") }
        assertEquals("POST", cyborg.method)
        val form = cyborg.body.readUtf8()
        // Form fields of the order-list POST; session_id is only checked for presence.
        listOf("detection_type=1", "mic_status=0", "origin_id=15", "page_size=6", "city_id=0", "session_id=")
            .forEach { assertTrue(form, form.contains(it)) }
        assertTrue(requests.any { it.method == "GET" && it.path.contains("dHeatMapRecommend?detection_type=1") })
    }

    @Test
    fun failedRecommendationsLeaveANullHalf() {
        answers["dGetCyborgOrderList/index"] = 200 to "{\"errno\":3}"
        answers["dHeatMapRecommend"] = 200 to HOT_MAP
        vm.handlePush(PUSH)
        vm.requestCyborgOrderAndHotMapRecommend(true)
        // A failed half is stored as null while the other half still counts, and the status still
        // reaches Success.
        settle { vm.stateDetectCommonData.value != null }
        assertNull(vm.stateDetectCommonData.value!!.orderList)
        assertEquals("img", vm.stateDetectCommonData.value!!.hotMapRecommend!!.from())
        assertEquals(StatusResult.Success, vm.stateDetectStatus.value)

        answers["dHeatMapRecommend"] = 500 to "{}"
        // Resets the status to Loading so the wait below observes the second round. With both
        // halves failing, the bean holds two nulls.
        vm.startLoading()
        vm.requestCyborgOrderAndHotMapRecommend(true)
        settle { vm.stateDetectStatus.value == StatusResult.Success }
        assertEquals(CommonDataBean(null, null), vm.stateDetectCommonData.value)
    }

    @Test
    fun withoutPushDataTheStatusStays() {
        answers["dGetCyborgOrderList/index"] = 200 to ORDERS
        answers["dHeatMapRecommend"] = 200 to HOT_MAP
        vm.startLoading()
        vm.requestCyborgOrderAndHotMapRecommend(true)
        settle { vm.stateDetectCommonData.value != null }
        // Without push data the recommendations are stored, but the status stays Loading.
        assertEquals(StatusResult.Loading, vm.stateDetectStatus.value)

        requests.clear()
        // false sends no request; once push data exists, it only promotes the status to Success,
        // synchronously.
        vm.requestCyborgOrderAndHotMapRecommend(false)
        assertEquals(StatusResult.Loading, vm.stateDetectStatus.value)
        vm.handlePush(PUSH)
        vm.requestCyborgOrderAndHotMapRecommend(false)
        assertEquals(StatusResult.Success, vm.stateDetectStatus.value)
        assertTrue(requests.isEmpty())
    }

    @Test
    fun driverFeatureSyncPostsJsonAndHandsOnTheAnswer() {
        val got = mutableListOf<Pair<String, Int>>()
        val callback = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(tag: String?, result: BaseNetResponse?) {
                got += "response" to result!!.errno
            }

            override fun onReceiveError(tag: String?, r: BaseNetResponse) {
                got += "error" to r.errno
            }
        }
        answers["dUpdateDriverFeature/index"] = 200 to "{\"errno\":0,\"errmsg\":\"ok\"}"
        vm.requestUpdateDriverFeature(listOf(StateDetectBean.WeakInfo.DriverFeature("f1")), callback)
        settle { got.size == 1 }
        val body = JSONObject(requests[0].body.readUtf8())
        // The features list is sent as a JSON string inside the JSON body, and no ticket field is
        // added while signed out.
        assertEquals("[{\"id\":\"f1\"}]", body.getString("update_features"))
        assertEquals(0, body.getInt("city_id"))
        assertFalse(body.has("ticket"))
        assertEquals(listOf("response" to 0), got)

        answers["dUpdateDriverFeature/index"] = 500 to "{}"
        // Signing in supplies the ticket t1. signOut runs in finally so the signed-in state cannot
        // leak into other tests.
        DriverInfoService.getInstance().signIn("d1", "p1", "t1", "k1", "c1", "r1")
        try {
            vm.requestUpdateDriverFeature(null, callback)
            settle { got.size == 2 }
        } finally {
            DriverInfoService.getInstance().signOut()
        }
        val signedIn = JSONObject(requests[1].body.readUtf8())
        // A null list is sent as the string null.
        assertEquals("null" to "t1", signedIn.getString("update_features") to signedIn.getString("ticket"))
        // An HTTP 500 reaches onReceiveError with the status code as its errno.
        assertEquals("error" to 500, got[1])
    }
}

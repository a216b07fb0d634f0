/*
 * Runs StateDetectionActivity end to end against either the server from BackendStandIn or a local
 * MockWebServer, with results pushed through DPushApiService. Tests set the backend URL system
 * property before opening the activity. They then wait with settle while network replies arrive on
 * other threads, and read the summary text and the MultiTypeAdapter items of the first
 * RecyclerView. The cases cover a full result with its card order and holder types, a failed check
 * online and offline, the timeout and retry path, and a destroyed screen that ignores pushes.
 */
package com.didi.sdk.business.core.statedetection

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.Data
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.fiftyeightypuryqwx.StrongButtonViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit.DriverListenStatusLimitViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.dpush.DPushApiService
import com.drakeet.multitype.MultiTypeAdapter
import com.peltelin.backend.BackendStandIn
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The state-detection screen against the backend stand-in or a local server, with the result push. */
@RunWith(RobolectricTestRunner::class)
class StateDetectionActivityTest {

    /**
     * Set only by serve; tests that use BackendStandIn leave it null.
     */
    private var server: MockWebServer? = null
    /**
     * Kept so that tearDown can close whichever activity the test opened.
     */
    private var controller: ActivityController<StateDetectionActivity>? = null
    /**
     * Maps a path fragment to a response body; iteration follows insertion order, so the first
     * matching key wins.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Filled from the server's dispatcher thread while the tests read it on the main thread.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        // Skips the lifecycle calls when the test has already destroyed the activity itself.
        controller?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        System.clearProperty("peltelin.backend.url")
        server?.shutdown()
    }

    /**
     * Starts a fresh MockWebServer that answers any path containing a key with that key's body and
     * everything else with 404, then points the backend URL at it.
     */
    private fun serve(vararg pairs: Pair<String, String>) {
        answers.putAll(pairs)
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path
                val body = answers.entries.firstOrNull { request.path.contains(it.key) }?.value
                return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
            }
        }
        s.start()
        server = s
        System.setProperty("peltelin.backend.url", s.url("/").toString().trimEnd('/'))
    }

    /**
     * Idles the main looper about every 10 ms until the condition holds or five seconds pass. On
     * timeout it returns silently and leaves the following assertion to fail.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun open(): ActivityController<StateDetectionActivity> =
        Robolectric.buildActivity(StateDetectionActivity::class.java).setup().also { controller = it }

    private fun StateDetectionActivity.summary() = findViewById<TextView>(R.id.tx_summary).text.toString()
    /**
     * Reads the items from the first RecyclerView found under the summary view's root.
     */
    private fun StateDetectionActivity.items() = (findViewById<View>(R.id.tx_summary).rootView
        .let { findList(it) }!!.adapter as MultiTypeAdapter).items

    /**
     * Searches depth-first and returns the first RecyclerView, or null when the tree has none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun reachesAResultAgainstTheBackendStandIn() {
        System.setProperty("peltelin.backend.url", BackendStandIn.start())
        val activity = open().get()
        settle { activity.summary() == "Check finished" }
        assertEquals("Check finished", activity.summary())
        // This finished check yields no cards, while all three endpoints below must have been
        // called.
        assertTrue(activity.items().isEmpty())
        val paths = BackendStandIn.requests().map { it.path }
        listOf("dCheckDriverStatus", "dGetCyborgOrderList/index", "dHeatMapRecommend")
            .forEach { p -> assertTrue(p, paths.any { it.contains(p) }) }
    }

    @Test
    fun fullResultListsTheCardsInOrder() {
        serve("dCheckDriverStatus" to "{\"errno\":0}",
            "dGetCyborgOrderList" to "{\"errno\":0,\"orderList\":{\"orders\":[{\"text\":\"o1\"},{\"text\":\"o2\"}]}}",
            "dHeatMapRecommend" to "{\"errno\":0,\"hotMapRecommend\":{\"items\":[{\"text\":\"i1\"}]}}")
        val activity = open().get()
        // The push is delivered only after the first request, so the activity is already waiting
        // for a result.
        settle { requests.isNotEmpty() }
        // strongInfo and weakInfo are JSON strings that hold arrays; the first strong entry has an
        // id and a button, the second has a logInfo and no button.
        DPushApiService.deliver(StateDetectionActivity.PUSH_MSG_TYPE, "{\"strongInfo\":\"[{\\\"id\\\":5,\\\"title\\\":\\\"A\\\"," +
            "\\\"content\\\":\\\"B\\\",\\\"button\\\":{\\\"text\\\":\\\"Go\\\"}},{\\\"title\\\":\\\"Limited\\\"," +
            "\\\"content\\\":\\\"Until 18:00\\\",\\\"logInfo\\\":\\\"L1\\\"}]\",\"weakInfo\":\"[]\"}")
        settle { activity.summary() == "Check finished" }
        val items = activity.items()
        // Cards are ordered with the strong infos first, then the order list data, then the
        // recommendation.
        assertEquals(listOf(StrongInfo::class.java, StrongInfo::class.java, Data::class.java, RecommendData::class.java),
            items.map { it.javaClass })
        assertEquals(2, (items[2] as Data).orders!!.size)
        val list = findList(activity.window.decorView)!!
        // Measuring and laying out at 1080 by 4000 px makes the RecyclerView create holders for
        // the first positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertTrue(list.findViewHolderForAdapterPosition(0) is StrongButtonViewBinder.ViewHolder)
        assertTrue(list.findViewHolderForAdapterPosition(1) is DriverListenStatusLimitViewBinder.ViewHolder)
    }

    @Test
    fun failedCheckShowsTheNoNetworkCardOnlyWhenOffline() {
        // The test expects errno 3 from the status check to end in the failed state.
        serve("dCheckDriverStatus" to "{\"errno\":3}")
        val activity = open().get()
        settle { activity.summary() == "Check failed" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tx_retry).visibility)
        assertTrue(activity.items().isEmpty())

        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network makes the next failure add the no-network card, while the
        // earlier online failure left the list empty.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.findViewById<View>(R.id.tx_retry).performClick()
        // Retry switches the summary to Checking… at once, before any reply arrives.
        assertEquals("Checking…", activity.summary())
        settle { activity.summary() == "Check failed" }
        assertEquals(listOf(StateDetectNoNet("No network", "Check the network connection")), activity.items())
    }

    @Test
    fun timeoutThenRetryAndFinish() {
        serve("dCheckDriverStatus" to "{\"errno\":0}")
        val activity = open().get()
        // Only the status check is answered and no push follows, so the check keeps waiting.
        settle { requests.size == 1 }
        assertEquals("Checking…", activity.summary())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tx_retry).visibility)
        // Advancing the main looper clock by 20 s brings up the timeout text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals("Check timed out", activity.summary())

        activity.findViewById<View>(R.id.tx_retry).performClick()
        assertEquals("Checking…", activity.summary())
        // Retry sends the status check again, which makes two status requests in total.
        settle { requests.size == 2 }
        assertEquals(2, requests.count { it.contains("dCheckDriverStatus") })
        activity.findViewById<View>(R.id.tx_finish).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun destroyedScreenNoLongerListens() {
        serve("dCheckDriverStatus" to "{\"errno\":0}")
        val controller = open()
        // The view model is taken before destroy so that its data can still be read afterwards.
        val vm = ViewModelProvider(controller.get()).get(StateDetectViewModel::class.java)
        controller.pause().stop().destroy()
        // A push delivered after destroy must leave stateDetectData unset.
        DPushApiService.deliver(StateDetectionActivity.PUSH_MSG_TYPE, "{\"strongInfo\":\"[]\",\"weakInfo\":\"[]\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.stateDetectData.value)
    }
}

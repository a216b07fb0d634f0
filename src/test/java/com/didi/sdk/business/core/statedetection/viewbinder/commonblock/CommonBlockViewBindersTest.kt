/*
 * Drives the state-detection recommendation cards through their binders' onCreateViewHolder and
 * onBindViewHolder, with no outer RecyclerView. The cyborg order card and the hot map card each
 * list rows in an inner RecyclerView of HotMapItemViewBinder holders. Each card sends a show event
 * on bind and a click event when its more area is tapped, and sends no event for an empty list.
 * The head icon binder is checked by watching BackendStandIn for the image request.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.Data
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.SelectorOrder
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import com.peltelin.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recommendation cards and their rows. */
@RunWith(RobolectricTestRunner::class)
class CommonBlockViewBindersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)
    /**
     * A detached FrameLayout serves as the parent passed to onCreateViewHolder.
     */
    private val parent = FrameLayout(context)

    /**
     * Returns the ids of the analytics events added while block runs, by dropping the events that
     * existed before it.
     */
    private fun events(block: () -> Unit): List<String> {
        val before = AnalyticsApi.getInstance().events.size
        block()
        return AnalyticsApi.getInstance().events.drop(before).map { it.id }
    }

    /**
     * Measures and lays out the inner list at 1080 by 1920 px so every row gets a holder; the cast
     * fails if a row uses another holder type.
     */
    private fun rows(list: RecyclerView): List<HotMapItemViewBinder.ViewHolder> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as HotMapItemViewBinder.ViewHolder }
    }

    @Test
    fun cyborgCardListsTheOrdersAndOpensTheSelector() {
        val binder = CommonCyborgOrderViewBinder(context)
        val holder = binder.onCreateViewHolder(inflater, parent)
        val b = holder.binding
        // Three orders, the middle one with a highlight text.
        val orders = listOf(SelectorOrder(text = "o1"), SelectorOrder(highlightText = "h2", text = "o2"), SelectorOrder(text = "o3"))
        // Binding sends exactly one cyborg show event.
        assertEquals(listOf("hh_state_detect_cyborg_sw"), events { binder.onBindViewHolder(holder, Data(orders, "u1", "More")) })
        assertEquals("More", b.txHeadMore.text.toString())
        assertTrue(b.recyclerView.layoutManager is KfLinearLayoutManager)
        // After binding, every order except the last shows a divider.
        assertEquals(listOf(true, true, false), orders.map { it.isShowDivider() })
        val rows = rows(b.recyclerView)
        assertEquals(listOf("o1", "o2", "o3"), rows.map { it.binding.featureText.text.toString() })
        assertEquals("h2", rows[1].binding.highlightText.text.toString())
        // Rows with a divider get a background, and the last row has none.
        assertNotNull(rows[0].binding.root.background)
        assertNull(rows[2].binding.root.background)
        // Order rows have no click listener in this card.
        assertFalse(rows[0].binding.root.hasOnClickListeners())

        // Tapping the card container sends the click event and opens the selector page.
        assertEquals(listOf("hh_state_detect_cyborg_ck"), events { b.container.performClick() })
        assertEquals("selector", OrderSelectorApi.getInstance().lastPage)

        val empty = binder.onCreateViewHolder(inflater, parent)
        // An empty order list sends no show event and leaves the head text blank, even though a
        // text was given.
        assertTrue(events { binder.onBindViewHolder(empty, Data(emptyList(), "u", "x")) }.isEmpty())
        assertEquals("", empty.binding.txHeadMore.text.toString())
    }

    @Test
    fun hotMapCardListsTheItemsAndHandsRowTapsOn() {
        val taps = mutableListOf<Pair<MapServiceProvider.NavInfo?, Int>>()
        // The row tap callback records each navInfo and type it receives.
        val binder = CommonHotMapRecommendViewBinder(context) { navInfo, type -> taps += navInfo to type }
        val holder = binder.onCreateViewHolder(inflater, parent)
        val b = holder.binding
        val nav = MapServiceProvider.NavInfo()
        // Only the first item has a navInfo and type 2; the second relies on the defaults.
        val items = listOf(RecommendItem(text = "i1", navInfo = nav, type = 2), RecommendItem(text = "i2"))
        assertEquals(listOf("hh_state_detect_hotmap_sw"), events { binder.onBindViewHolder(holder, RecommendData(items, "img", "All")) })
        assertEquals("All", b.txHeadMore.text.toString())
        assertEquals(listOf(true, false), items.map { it.isShowDivider() })
        val rows = rows(b.rvList)
        assertEquals(listOf("i1", "i2"), rows.map { it.binding.featureText.text.toString() })
        // A row tap passes its navInfo and type to the callback.
        rows[0].binding.root.performClick()
        assertEquals(listOf<Pair<MapServiceProvider.NavInfo?, Int>>(nav to 2), taps)

        // The more area sends the hot map click event and opens the recommend page.
        assertEquals(listOf("hh_state_detect_hotmap_ck"), events { b.moreLayout.performClick() })
        assertEquals("recommend", HotMapApi.instance.lastPage)

        val empty = binder.onCreateViewHolder(inflater, parent)
        // Null items behave like an empty list: no event and a blank head text.
        assertTrue(events { binder.onBindViewHolder(empty, RecommendData(null, "img", "All")) }.isEmpty())
        assertEquals("", empty.binding.txHeadMore.text.toString())
    }

    @Test
    fun headIconRowLoadsTheIcon() {
        val binder = CommonHeadIconViewBinder()
        binder.onBindViewHolder(binder.onCreateViewHolder(inflater, parent), CommonHeadIconBean("http://img.example/u2"))
        // Polls for up to five seconds for BackendStandIn to record a request with path /u2 from
        // the icon load.
        val end = System.currentTimeMillis() + 5000
        while (BackendStandIn.requests().none { it.path == "/u2" } && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(BackendStandIn.requests().any { it.path == "/u2" })
    }
}

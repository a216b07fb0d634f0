/*
 * Binds the hot map broadcast and recommend title view holders directly to hand-built views and
 * checks what they draw. Each holder receives a KFPanelInfo.IMultiItemType whose data it reads in
 * bind, so wrong or null data is part of what is tested. The broadcast row gets a two-colour
 * gradient with rounded corners and an HTML title. The title row shows its text or a default and
 * reports an event.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.LinearLayout
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse.XHotMapInfo.TopBanner
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotMapRowsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Wraps any value as the item's data, including null or an object that is not a banner.
     */
    private fun item(value: Any?) = object : KFPanelInfo.IMultiItemType {
        override val data: Any? = value
    }

    /**
     * Builds the row with only the ids the broadcast holder looks up, so no layout has to be
     * inflated.
     */
    private fun broadcastRow() = LinearLayout(context).apply {
        id = R.id.ll_news_broadcast
        addView(NetImageView(context).apply { id = R.id.iv_news_broadcast_icon })
        addView(KfTextView(context).apply { id = R.id.tv_news_broadcast })
    }

    @Test
    fun broadcastRowDrawsTheGradientAndTheHtmlTitle() {
        val row = broadcastRow()
        // The two colours become a left-to-right gradient, and the HTML title is rendered with its
        // tags turned into spans.
        BroadcastViewHolder(row).bind(item(TopBanner("#FF0000", "#0000FF", "", "<b>Hot</b> now")))
        val background = row.background as GradientDrawable
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), background.colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, background.orientation)
        // The first corner radius is 13 dp converted to pixels, for example 26 px at density 2.
        assertEquals(13f * context.resources.displayMetrics.density, background.cornerRadii!![0], 0.01f)
        val title = row.findViewById<KfTextView>(R.id.tv_news_broadcast).text as Spanned
        assertEquals("Hot now", title.toString())
        // A single bold StyleSpan must cover the range of "Hot".
        assertEquals(Typeface.BOLD, title.getSpans(0, 3, StyleSpan::class.java).single().style)
    }

    @Test
    fun broadcastRowKeepsTheBackgroundWithoutColoursOrBanner() {
        val row = broadcastRow()
        // An empty start colour means no gradient is set, so the row background stays null.
        BroadcastViewHolder(row).bind(item(TopBanner("", "#0000FF", null, "Hot")))
        assertNull(row.background)
        // Data that is not a TopBanner leaves the title text empty.
        BroadcastViewHolder(row).bind(item("not a banner"))
        assertEquals("", row.findViewById<KfTextView>(R.id.tv_news_broadcast).text.toString())
    }

    @Test
    fun recommendTitleShowsItsTextOrTheDefaultAndReports() {
        val title = KfTextView(context).apply { id = R.id.tv_title }
        val holder = RecommendTitleViewHolder(title)
        holder.bind(item("Top spots"))
        assertEquals("Top spots", title.text.toString())
        // Null data falls back to the default title, and binding reports the recommend title show
        // event.
        holder.bind(item(null))
        assertEquals("Nearby hot spots", title.text.toString())
        assertEquals("hh_hotmapv2_recommend_title_sw", AnalyticsApi.getInstance().events.last().id)
    }
}

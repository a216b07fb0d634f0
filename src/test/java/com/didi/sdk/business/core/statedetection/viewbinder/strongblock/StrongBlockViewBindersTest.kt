/*
 * Binds each of the three strong-block card binders to a view holder inflated into a bare
 * FrameLayout. It then checks the bound texts, the button visibility and colour, and the analytics
 * events that binding and clicking add. The events helper slices the shared analytics log so that
 * each assertion sees only what one step added.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.fiftyeightypuryqwx.StrongButtonViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit.DriverListenStatusLimitViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network.NetWorkBlockViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The blocking cards: the action card, the listening-limit card and the no-network card. */
@RunWith(RobolectricTestRunner::class)
class StrongBlockViewBindersTest {

    /**
     * Robolectric's application context; the inflater and the parent only give onCreateViewHolder
     * something to inflate against.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    /**
     * Counts the shared event list before running the block and drops that many entries
     * afterwards, so events from earlier tests or steps do not leak in. Each remaining event
     * becomes an id and params pair.
     */
    private fun events(block: () -> Unit): List<Pair<String, Map<String, Any>>> {
        val before = AnalyticsApi.getInstance().events.size
        block()
        return AnalyticsApi.getInstance().events.drop(before).map { it.id to it.params }
    }

    @Test
    fun actionCardShowsTheButtonAndLogsItsClick() {
        val binder = StrongButtonViewBinder()
        val holder = binder.onCreateViewHolder(inflater, parent)
        val b = holder.binding
        // Binding with id 5 and a button labelled Go must log exactly one show event, and its id
        // param must be 5.
        val shown = events { binder.onBindViewHolder(holder, StrongInfo(5, "A", "B", StrongInfo.Button("Go"))) }
        assertEquals("A" to "B", b.txTitle.text.toString() to b.txContent.text.toString())
        assertEquals(View.VISIBLE, b.txButton.visibility)
        assertEquals("Go", b.txButton.text.toString())
        assertEquals(Color.WHITE, b.txButton.currentTextColor)
        assertEquals(listOf("hh_state_detect_card_sw"), shown.map { it.first })
        assertEquals(5, shown[0].second["id"])

        val clicked = events { b.txButton.performClick() }
        assertEquals(listOf("hh_state_detect_card_ck"), clicked.map { it.first })
        assertEquals("Go", clicked[0].second["text"])

        // Rebinding the same holder without a button empties the label, and a later click logs an
        // empty text, so the click reads the most recently bound data.
        binder.onBindViewHolder(holder, StrongInfo(6, "C", "D"))
        assertEquals("", b.txButton.text.toString())
        assertEquals("", events { b.txButton.performClick() }[0].second["text"])
    }

    @Test
    fun limitCardHidesTheSettingButtonAndHasNoClick() {
        val binder = DriverListenStatusLimitViewBinder()
        val holder = binder.onCreateViewHolder(inflater, parent)
        val b = holder.binding
        // The logInfo value, not a numeric id, is what lands in the show event's id param.
        val shown = events { binder.onBindViewHolder(holder, StrongInfo(title = "Limited", content = "Until 18:00", logInfo = "L1")) }
        assertEquals("Limited" to "Until 18:00", b.txTitle.text.toString() to b.txContent.text.toString())
        assertEquals(View.GONE, b.btSetting.visibility)
        assertEquals(View.GONE, b.txButton.visibility)
        assertEquals("L1", shown.single().second["id"])
        // Neither the card root nor the button may react to taps.
        assertFalse(b.root.hasOnClickListeners() || b.txButton.hasOnClickListeners())
    }

    @Test
    fun noNetworkCardLogsTheSettingClick() {
        val binder = NetWorkBlockViewBinder()
        val holder = binder.onCreateViewHolder(inflater, parent)
        val b = holder.binding
        val shown = events { binder.onBindViewHolder(holder, StateDetectNoNet("No network", "Check the network connection")) }
        assertEquals("No network" to "Check the network connection", b.txTitle.text.toString() to b.txContent.text.toString())
        // The no-network data carries no id, yet the show event's id is 1.
        assertEquals(1, shown.single().second["id"])
        // The setting label is fixed text, not taken from the bound data, and the click event
        // echoes it as its text.
        assertEquals("网络设置", b.btSetting.text.toString())
        val clicked = events { b.btSetting.performClick() }
        assertEquals("hh_state_detect_card_ck" to "网络设置", clicked.single().first to clicked[0].second["text"])
    }
}

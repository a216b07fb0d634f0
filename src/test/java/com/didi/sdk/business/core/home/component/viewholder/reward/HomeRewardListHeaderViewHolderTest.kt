/*
 * Checks the reward list header card, item type 7 in HHHomeListAdapter. It shows the head's title
 * and "all" text, draws an end arrow and opens the link only when a link is set, and records
 * hh_home_reward_header_ck on the tap. header() sets a one-item list and binds a fresh holder, so
 * each call is independent. Binding data of another type is expected to leave the card as it was.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.widget.TextView
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeRewardListHeaderViewHolderTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val adapter = activity.homeList.adapter as HHHomeListAdapter

    private fun header(head: HomeRewardInfo.Data.Head): HHHomeListAdapter.AbsViewHolder {
        adapter.setItems(listOf(ItemData(7, head)))
        return adapter.createViewHolder(activity.homeList, 7).also { adapter.bindViewHolder(it, 0) }
    }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun headerWithLinkShowsTheArrowAndTapOpensIt() {
        val holder = header(HomeRewardInfo.Data.Head("Rewards", "All", "peltelin://home/message"))
        val all = holder.itemView.findViewById<TextView>(R.id.tv_all)
        assertEquals("Rewards", holder.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("All", all.text.toString())
        // compoundDrawables index 2 is the end drawable; its presence is the arrow.
        assertNotNull(all.compoundDrawables[2])

        all.performClick()
        assertEquals("com.peltelin.driver.msg.msgbox.MsgBoxActivity", nextStarted()?.component?.className)
        assertEquals("hh_home_reward_header_ck", AnalyticsApi.getInstance().events.last().id)
    }

    @Test
    fun headerWithoutLinkHasNoArrowAndIgnoresTapsAndWrongTypes() {
        // A head with null text and null link: no arrow, and a tap opens nothing.
        val holder = header(HomeRewardInfo.Data.Head("Rewards", null, null))
        val all = holder.itemView.findViewById<TextView>(R.id.tv_all)
        assertNull(all.compoundDrawables[2])
        all.performClick()
        assertNull(nextStarted())

        // A normal message bound into the header holder is ignored, so the header's title stays.
        holder.bind(ItemData(3, HHHomeMsg()), 0)
        assertEquals("Rewards", holder.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}

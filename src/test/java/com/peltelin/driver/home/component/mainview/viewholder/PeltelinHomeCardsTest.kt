/*
 * Builds home list view holders inside a set-up MainActivity's homeList and binds them with
 * ItemData of types 6, 20 and 7. The weak message card hides its link without a bottom entry and
 * shows it again when a later bind brings one. Binding the same holder twice checks that a reused
 * row drops its earlier state. The serve notice card and the reward header route their link
 * through the app when clicked, which is seen as the message box being started.
 */
package com.peltelin.driver.home.component.mainview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.reward.HomeRewardListHeaderViewHolder
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeltelinHomeCardsTest {
    /**
     * A real MainActivity gives the holders a parent list and an inflater with the app's theme.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun weakCardShowsTheLinkAgainAfterACardWithoutOne() {
        val holder = HomeWeakMsgViewHolder.build(inflater, activity.homeList)
        val link = holder.itemView.findViewById<TextView>(R.id.click_txt)
        // The first bind has no mBottom, so the link is hidden.
        holder.bind(ItemData(6, HHHomeMsg().apply { mTitle = "Tip" }), 0)
        assertEquals(View.GONE, link.visibility)

        // The same holder is bound again, as a recycled row would be. mBottom's label becomes the
        // link text, and the link shows again.
        holder.bind(ItemData(6, HHHomeMsg().apply { mBottom = HHHomeMsg.BottomBean("Open", "peltelin://home/message") }), 0)
        assertEquals(View.VISIBLE, link.visibility)
        assertEquals("Open", link.text.toString())
    }

    @Test
    fun serveNoticeAndRewardHeaderBindAsTheirCoreTwins() {
        val notice = HomeServeNoticeMsgViewHolder.build(inflater, activity.homeList)
        notice.bind(ItemData(20, HHHomeMsg().apply { mText = "Serve well"; mUrl = "peltelin://home/message" }), 0)
        // Clicking the whole card routes mUrl, which opens the message box.
        notice.itemView.performClick()
        assertEquals(MSG_BOX, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)

        val header = HomeRewardListHeaderViewHolder.build(inflater, activity.homeList)
        header.bind(ItemData(7, HomeRewardInfo.Data.Head("Rewards", "All", "peltelin://home/message")), 0)
        // Only the "All" text is clicked; it routes the head's third value.
        header.itemView.findViewById<TextView>(R.id.tv_all).performClick()
        assertEquals(MSG_BOX, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    companion object {
        const val MSG_BOX = "com.peltelin.driver.msg.msgbox.MsgBoxActivity"
    }
}

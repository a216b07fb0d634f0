/*
 * Binds single messages into the home list's cards and checks what each card type shows and where
 * its taps lead. card() replaces the adapter's items with one ItemData and binds a fresh holder at
 * position 0, so each call yields an independent card. Launches are read from the shadow
 * application's next started activity, and tracking from the last analytics event. The default
 * time zone is saved and restored after each test, because one test pins it to UTC so the
 * formatted push time is fixed.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.MsgCardTitleView
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HomeMsgCardTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val adapter = activity.homeList.adapter as HHHomeListAdapter
    /**
     * Captured at construction so restoreZone can undo the UTC override.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /**
     * setItems must come before bindViewHolder, because position 0 is read from the new list.
     */
    private fun card(type: Int, msg: HHHomeMsg): HHHomeListAdapter.AbsViewHolder {
        adapter.setItems(listOf(ItemData(type, msg)))
        return adapter.createViewHolder(activity.homeList, type).also { adapter.bindViewHolder(it, 0) }
    }

    private fun HHHomeListAdapter.AbsViewHolder.view(id: Int): TextView = itemView.findViewById(id)

    /**
     * maxEms of the title view's first child, which depends on whether an action button is shown.
     */
    private fun titleEms(holder: HHHomeListAdapter.AbsViewHolder) =
        (holder.itemView.findViewById<MsgCardTitleView>(R.id.msg_card_title_view).getChildAt(0) as TextView).maxEms

    /**
     * Each call pops one started intent; null means nothing was launched since the last pop.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun lastEvent() = AnalyticsApi.getInstance().events.last()

    @Test
    fun normalCardWithButtonShowsTipsAndTheButtonOpensTheBottomLink() {
        val msg = HHHomeMsg().apply {
            // mExtendValue is JSON whose third_text becomes the tips line.
            mTitle = "Trip bonus"; mText = "Finish 5 trips"; mExtendValue = "{\"third_text\":\"Ends today\"}"
            mActionButton = HHHomeMsg.ActionButtonBean("Go"); mPushTimeInSeconds = 1700000000
            mBottom = HHHomeMsg.BottomBean(null, "peltelin://home/message"); mStatisticsContent = "bonus"
        }
        // With an action button the time is hidden and the title is held to 10 ems.
        val holder = card(3, msg)
        assertEquals("Ends today", holder.view(R.id.msg_card_tips_view).text.toString())
        assertEquals(View.VISIBLE, holder.view(R.id.msg_card_tips_view).visibility)
        assertEquals(View.VISIBLE, holder.view(R.id.tv_btn).visibility)
        assertEquals(View.GONE, holder.view(R.id.tv_time).visibility)
        assertEquals(10, titleEms(holder))

        // The button opens the bottom link, which resolves to the message box screen, and tracks
        // hh_home_msg_ck with the statistics content.
        holder.view(R.id.tv_btn).performClick()
        assertEquals(MSG_BOX, nextStarted()?.component?.className)
        assertEquals("hh_home_msg_ck", lastEvent().id)
        assertEquals("bonus", lastEvent().params["content"])
    }

    @Test
    fun normalCardWithoutButtonShowsThePushTimeAndSkipsARebindOfTheSameMessage() {
        // In UTC, 1700000000 seconds formats as 11月14日 22:13.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val msg = HHHomeMsg().apply { mTitle = "Trip bonus"; mPushTimeInSeconds = 1700000000 }
        val holder = card(3, msg)
        assertEquals("11月14日 22:13", holder.view(R.id.tv_time).text.toString())
        assertEquals(View.VISIBLE, holder.view(R.id.tv_time).visibility)
        assertEquals(View.GONE, holder.view(R.id.tv_btn).visibility)
        // Without a button the time is shown and the title gets 16 ems.
        assertEquals(16, titleEms(holder))

        // Rebinding the same message object after zeroing its time leaves the time visible, so a
        // rebind of the message the card already holds changes nothing.
        msg.mPushTimeInSeconds = 0
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.view(R.id.tv_time).visibility)
    }

    @Test
    fun badTipsZeroTimeAndAWrongTypeLeaveTheCardPlainAndPermissionTextFitsOneLine() {
        // oops is not valid JSON, so no tips appear; a zero push time hides the time; the float
        // permission source caps content at one line.
        val holder = card(3, HHHomeMsg().apply { mExtendValue = "oops"; mSource = "hh_home_float_permission_home_msg" })
        assertEquals(1, holder.view(R.id.msg_card_content_view).maxLines)
        assertEquals(View.GONE, holder.view(R.id.msg_card_tips_view).visibility)
        assertEquals(View.GONE, holder.view(R.id.tv_time).visibility)

        // Data of the reward header type bound into a normal card is ignored, so tips stay hidden.
        holder.bind(ItemData(7, HomeRewardInfo.Data.Head("Rewards", null, null)), 0)
        assertEquals(View.GONE, holder.view(R.id.msg_card_tips_view).visibility)
    }

    @Test
    fun serveNoticeCardTapOpensTheCardLink() {
        // The serve notice card opens mUrl on a tap anywhere on the card.
        val holder = card(20, HHHomeMsg().apply { mTitle = "Notice"; mUrl = "peltelin://home/message" })
        holder.itemView.performClick()
        assertEquals(MSG_BOX, nextStarted()?.component?.className)
    }

    @Test
    fun pictureCardShowsLabelAndContentAndTapOpensTheBottomLink() {
        val msg = HHHomeMsg().apply {
            mTag = HHHomeMsg.TagBean("New"); mText = "3 hot spots"
            mBottom = HHHomeMsg.BottomBean(null, "peltelin://home/message")
        }
        // The picture card puts the tag text in the label, leaves the titlebar title empty and
        // shows mText in multiLineTextView; a card tap follows the bottom link.
        val holder = card(5, msg)
        assertEquals("New", holder.view(R.id.msg_card_label_view).text.toString())
        assertEquals("", holder.view(R.id.tv_titlebar_title).text.toString())
        assertEquals("3 hot spots", holder.view(R.id.multiLineTextView).text.toString())

        holder.itemView.performClick()
        assertEquals(MSG_BOX, nextStarted()?.component?.className)
    }

    @Test
    fun weakCardLinkOpensInANewTaskAndHidesWithoutABottom() {
        // The weak card shows the bottom's text as its link text, and the launched intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        val holder = card(6, HHHomeMsg().apply { mTitle = "Tip"; mBottom = HHHomeMsg.BottomBean("Open", "peltelin://home/message") })
        assertEquals("Open", holder.view(R.id.click_txt).text.toString())
        holder.view(R.id.click_txt).performClick()
        val started = nextStarted()
        assertEquals(MSG_BOX, started?.component?.className)
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // With no bottom the link text is gone, and a card tap launches nothing.
        val plain = card(6, HHHomeMsg().apply { mTitle = "Tip" })
        assertEquals(View.GONE, plain.view(R.id.click_txt).visibility)
        plain.itemView.performClick()
        assertNull(nextStarted())
    }

    companion object {
        const val MSG_BOX = "com.peltelin.driver.msg.msgbox.MsgBoxActivity"
    }
}

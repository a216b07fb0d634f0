/*
 * Checks how HHHomeListAdapter, taken from MainActivity's homeList, maps item types to card view
 * holders. cardClasses creates and binds one holder per position through the adapter's own view
 * type lookup, so it reports the card each item would show. The tests cover the empty state at
 * start, each known type plus an unknown one, and the undoing of a permission message's one-line
 * cap when the same holder is rebound to another message.
 */
package com.didi.sdk.business.core.home

import android.os.Looper
import android.widget.TextView
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.component.viewholder.emptytips.HomeEmptyViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeNormalMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomePicMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeWeakMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HHHomeListAdapterTest {
    /**
     * Launching MainActivity builds the home list and its adapter; JUnit creates a fresh instance,
     * and so a fresh activity, for each test.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val adapter = activity.homeList.adapter as HHHomeListAdapter

    /**
     * Calls createViewHolder and bindViewHolder directly instead of laying out the RecyclerView,
     * so every position is covered whatever the screen height.
     */
    private fun cardClasses() = (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(activity.homeList, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder::class
    }

    @Test
    fun startShowsOneEmptyCard() {
        // Once the main looper drains, the list holds a single child: the empty card with its
        // text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.homeList.childCount)
        assertEquals("No messages yet", (activity.homeList.getChildAt(0) as TextView).text.toString())
        assertEquals(listOf(HomeEmptyViewHolder::class), cardClasses())
    }

    @Test
    fun eachItemTypeGetsItsCardAndAnEmptyListTheEmptyCard() {
        // Types 3, 20, 5, 6 and 7 map to the normal, serve notice, picture, weak and reward header
        // cards; type 99 with null data falls back to the empty card.
        adapter.setItems(listOf(
            ItemData(3, HHHomeMsg()), ItemData(20, HHHomeMsg()), ItemData(5, HHHomeMsg()), ItemData(6, HHHomeMsg()),
            ItemData(7, HomeRewardInfo.Data.Head("Rewards", null, null)), ItemData(99, null)
        ))
        assertEquals(listOf(
            HomeNormalMsgViewHolder::class, HomeServeNoticeMsgViewHolder::class, HomePicMsgViewHolder::class,
            HomeWeakMsgViewHolder::class, HomeRewardListHeaderViewHolder::class, HomeEmptyViewHolder::class
        ), cardClasses())
    }

    @Test
    fun normalCardLiftsThePermissionOneLineCapForTheNextMessage() {
        adapter.setItems(listOf(
            ItemData(3, HHHomeMsg().apply { mSource = "kfdriver_location_permission_home_msg"; mText = "Allow location" }),
            ItemData(3, HHHomeMsg().apply { mText = "First line\nSecond line" })
        ))
        // One holder is reused for both positions, as recycling would do; the permission source
        // caps content at one line, and binding the next message must restore Int.MAX_VALUE, or
        // its two-line text would stay cut.
        val holder = adapter.createViewHolder(activity.homeList, 3)
        val content = holder.itemView.findViewById<TextView>(R.id.msg_card_content_view)
        adapter.bindViewHolder(holder, 0)
        assertEquals(1, content.maxLines)
        adapter.bindViewHolder(holder, 1)
        assertEquals(Int.MAX_VALUE, content.maxLines)
    }
}

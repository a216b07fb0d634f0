/*
 * Maps a list of ItemData to cards. getItemViewType returns the item's type, onCreateViewHolder
 * picks a holder for that type, and onBindViewHolder hands the whole ItemData and position to that
 * holder's bind. setItems swaps an empty list for a one-item placeholder list, so the adapter is
 * never without a row and the empty card shows.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.component.viewholder.emptytips.HomeEmptyViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeNormalMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomePicMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeWeakMsgViewHolder
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder

/**
 * The home list: one card per item, chosen by the item's type; an empty list shows one empty card.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder gets the whole ItemData and reads the data for its own type from it.
         */
        abstract fun bind(itemData: ItemData, position: Int)
    }

    /** One list item: its card [type] and its payload [data]. */
    class ItemData(val type: Int, val data: Any?)

    private var items: List<ItemData> = EMPTY_ITEMS

    fun setItems(items: List<ItemData>) {
        // Example: setItems(emptyList()) stores [ItemData(0, null)], so getItemCount is 1 and that
        // row is built as an empty card. A non-empty list is kept by reference.
        this.items = items.ifEmpty { EMPTY_ITEMS }
        // The whole list is rebound on every call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type not listed here, such as 0 or an unknown 4, falls to the empty card.
        return when (viewType) {
            TYPE_NORMAL_MSG -> HomeNormalMsgViewHolder.build(inflater, parent)
            TYPE_SERVE_NOTICE_MSG -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            TYPE_PIC_MSG -> HomePicMsgViewHolder.build(inflater, parent)
            TYPE_WEAK_MSG -> HomeWeakMsgViewHolder.build(inflater, parent)
            TYPE_REWARD_HEADER -> HomeRewardListHeaderViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_NORMAL_MSG = 3
        const val TYPE_PIC_MSG = 5
        const val TYPE_WEAK_MSG = 6
        const val TYPE_REWARD_HEADER = 7
        const val TYPE_SERVE_NOTICE_MSG = 20
        private val EMPTY_ITEMS = listOf(ItemData(TYPE_EMPTY, null))
    }
}

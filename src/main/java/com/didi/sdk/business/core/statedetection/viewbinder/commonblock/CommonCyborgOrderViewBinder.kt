/*
 * Renders a card that shows an icon, a "more" text and a nested, vertically laid out list of
 * selector orders. onCreateViewHolder inflates the card layout, and onBindViewHolder fills it from
 * a Data item. Tapping the card's container logs the click and opens the order selector. Orders
 * reach the nested list through the holder's own adapter and items list.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.cards.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.track.StateDetectLog
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Each holder this binder creates has its own adapter and items list, so every card shows its own
 * order list.
 */
class CommonCyborgOrderViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.Data, CommonCyborgOrderViewBinder.ViewHolder>() {

    /**
     * Passing false leaves attaching the inflated card to the outer RecyclerView.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.Data) {
        val orders = item.orders
        // A card without orders gets no show log and none of its views are rebound.
        if (orders.isNullOrEmpty()) {
            return
        }
        // The show is logged on every bind that has orders, so rebinding the same card after
        // scrolling logs it again.
        StateDetectLog.logger.logCardShow()
        // The order type is registered on each bind, before items are set, so the nested adapter
        // can find a binder for every SelectorOrder.
        holder.multiTypeAdapter.register(
            StateDetectSelectorOrderListResponse.SelectorOrder::class.java, HotMapItemViewBinder(
                mContext
            )
        )
        holder.binding.apply {
            icon.loadImage(item.icon)
            txHeadMore.text = item.headMoreText
            container.setOnClickListener {
                StateDetectLog.logger.logMoreClick()
                // The safe cast passes null when the binder's context is not an Activity.
                OrderSelectorApi.getInstance().openSelector(mContext as? Activity)
            }
            recyclerView.apply {
                layoutManager = KfLinearLayoutManager(mContext)
                isFocusableInTouchMode = false
                adapter = holder.multiTypeAdapter

            }
            // every order except the last one shows a divider
            orders.forEachIndexed { index, selectorOrder ->
                selectorOrder.setShowDivider(index != orders.size - 1)
            }
            // The list is cleared first, so a recycled holder drops the orders of the card it
            // showed before.
            holder.items.clear()
            holder.items.addAll(orders)
            holder.multiTypeAdapter.items = holder.items
            // The whole list is refreshed because all of its contents may have changed.
            holder.multiTypeAdapter.notifyDataSetChanged()

        }
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val multiTypeAdapter = MultiTypeAdapter()
        val items = ArrayList<Any>()
    }
}

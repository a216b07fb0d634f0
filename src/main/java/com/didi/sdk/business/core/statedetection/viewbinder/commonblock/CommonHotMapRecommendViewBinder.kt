/*
 * Renders one hot-map recommendation card in a multitype RecyclerView: a header image, a "more"
 * link and a nested list of RecommendItem rows. The rows are drawn by HotMapItemViewBinder on the
 * holder's own adapter, and each row's NavInfo and type go to the constructor callback. Each bind
 * with a non-empty list logs a show event. Tapping the more area logs a click and calls
 * HotMapApi.openRecommend.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.track.StateDetectLog
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        // A null or empty list returns before logging, registering or touching views, so the
        // holder keeps whatever an earlier bind left in it.
        if (item.items().isNullOrEmpty()) return

        StateDetectLog.HotMapRecommend.logShow()

        // Registration runs on every bind against the holder's adapter; rows hand their NavInfo
        // and type straight to the constructor callback.
        holder.multiTypeAdapter.register(StateDetectHotMapRecommendResponse.RecommendData.RecommendItem::class.java,
            HotMapItemViewBinder(mContext) { navInfo, type ->
                callback.invoke(navInfo, type)
            })

        val binding = holder.binding

        // The header image comes from item.from(); the more text comes from moreText().
        binding.ivImage.loadImage(item.from())
        with(binding.txHeadMore) {
            text = item.moreText()
        }
        binding.moreLayout.setOnClickListener {
            StateDetectLog.HotMapRecommend.logClick()
            HotMapApi.instance.openRecommend(mContext)
        }

        binding.rvList.let {
            // A fresh layout manager is attached each bind, and touch-mode focus is turned off on
            // the nested list.
            it.layoutManager = KfLinearLayoutManager(mContext)
            it.isFocusableInTouchMode = false
            it.adapter = holder.multiTypeAdapter
            // Cleared first so repeated binds do not pile earlier entries onto the holder's list.
            holder.items.clear()
            item.items()?.let { list ->
                // every entry but the last one shows a divider
                list.forEachIndexed { index, child ->
                    child.setShowDivider(index != list.lastIndex)
                }

                holder.items.addAll(list)
                // The adapter is handed the holder's own list, so the clear and addAll above
                // change what it holds; notifyDataSetChanged then redraws every row.
                holder.multiTypeAdapter.items = holder.items
                holder.multiTypeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each card has its own adapter and list, so a bind changes only what this card displays.
     */
    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once with the holder and reused across binds.
         */
        val multiTypeAdapter = MultiTypeAdapter()
        val items = arrayListOf<Any>()
    }

}

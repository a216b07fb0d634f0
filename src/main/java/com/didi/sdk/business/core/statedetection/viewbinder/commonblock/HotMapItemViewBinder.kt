/*
 * Binds one row of either list card. onBindViewHolder branches on the item's runtime type and
 * fills the icon and texts through bindTexts for both known types. It then sets the divider
 * background from the item's own showDivider flag. Only RecommendItem rows get a non-null click
 * listener, which passes navInfo and type to the optional callback, while SelectorOrder rows clear
 * any listener.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.cards.HhStateDetectionHotmapv2MainCardItemFeatureTagBinding
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.SelectorOrder
import com.drakeet.multitype.ItemViewBinder

/**
 * One row of the cyborg-order card (SelectorOrder) or of the heat-map card (RecommendItem); only
 * RecommendItem rows are clickable, and they hand their navigation info and type to the callback.
 */
class HotMapItemViewBinder<T>(
    context: Context,
    private val callback: ((MapServiceProvider.NavInfo?, Int) -> Unit)? = null
) : ItemViewBinder<T, HotMapItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(HhStateDetectionHotmapv2MainCardItemFeatureTagBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: T) {
        val binding = holder.binding
        val showDivider = when (item) {
            is SelectorOrder -> {
                bindTexts(binding, item.icon, item.highlightText, item.text)
                // Cleared explicitly because RecyclerView reuses holders; a holder last bound to a
                // RecommendItem would otherwise keep its click listener.
                binding.root.setOnClickListener(null)
                item.isShowDivider()
            }
            is RecommendItem -> {
                bindTexts(binding, item.icon, item.highlightText, item.text)
                // callback is nullable, so a binder built without one still makes the row
                // clickable, but the click does nothing.
                binding.root.setOnClickListener { callback?.invoke(item.navInfo, item.type) }
                item.isShowDivider()
            }
            else -> false
        }
        // The background is set or reset in both branches for the same reuse reason; items of any
        // other type get no divider.
        if (showDivider) {
            binding.root.setBackgroundResource(R.drawable.hh_state_detection_bg_item_divider)
        } else {
            binding.root.background = null
        }
    }

    private fun bindTexts(
        binding: HhStateDetectionHotmapv2MainCardItemFeatureTagBinding,
        icon: String?, highlightText: String?, text: String?
    ) {
        binding.iconView.loadImage(icon)
        binding.highlightText.text = highlightText
        binding.featureText.text = text
    }

    class ViewHolder(val binding: HhStateDetectionHotmapv2MainCardItemFeatureTagBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds a section-title row whose text comes from the item's String data, or from a string
 * resource when the data is not a String.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.HotMapAnalytics
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.foundation.tools.FoundationUtils
import com.didi.sdk.tools.widgets.KfTextView

class RecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val tvTitle = itemView.findViewById<KfTextView>(R.id.tv_title)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // Runs on every bind, so a rebound row reports again.
        HotMapAnalytics.report()

        // Falls back to the default title when the item carries no text
        tvTitle.text = (item.data as? String)
            ?: FoundationUtils.get(R.string.hh_hotmapv2_nearby_hot_recommend)
    }
}

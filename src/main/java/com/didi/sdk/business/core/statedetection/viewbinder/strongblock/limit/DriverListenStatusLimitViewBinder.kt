/*
 * Renders StateDetectBean.StrongInfo items as cards in a multitype RecyclerView list.
 * onCreateViewHolder inflates the strong-button card layout. onBindViewHolder logs the item's
 * logInfo, fills in the title and content, and hides the button.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.cards.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectLog
import com.drakeet.multitype.ItemViewBinder

/**
 * des: 限制功能
 */
class DriverListenStatusLimitViewBinder :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverListenStatusLimitViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        /**
         * This runs on every bind, including when a recycled holder is rebound, so the log can
         * fire more than once for the same item while scrolling.
         */
        StateDetectLog.log(1, item.logInfo)
        holder.binding.txTitle.text = item.title

        holder.binding.txContent.text = item.content

        // The limit card has no settings action
        holder.binding.btSetting.visibility = View.GONE
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}

/*
 * Binds a CommonHeadIconBean to a layout that only shows an icon. onCreateViewHolder inflates that
 * layout without attaching it to the parent, and onBindViewHolder loads the bean's icon into it.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.cards.HhStateDetectionItemCommomHeadIconBinding
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.drakeet.multitype.ItemViewBinder

class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            HhStateDetectionItemCommomHeadIconBinding.inflate(
                inflater, parent, false
            )
        )
    }

    /**
     * The icon is the only field read from the bean.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
        holder.binding.icon.loadImage(item.icon)
    }


    /**
     * The holder keeps no state beyond the binding.
     */
    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}

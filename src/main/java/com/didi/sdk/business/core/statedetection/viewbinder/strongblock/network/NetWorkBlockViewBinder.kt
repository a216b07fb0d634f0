/*
 * Renders StateDetectNoNet items as a no-network card in a multitype RecyclerView list.
 * onCreateViewHolder inflates the card binding. onBindViewHolder logs the display, fills in the
 * title and content, and wires the settings button. On click, the button calls Navigator.open with
 * the application context from ContextProviderService and then logs the click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.cards.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectLog
import com.didi.sdk.tools.utils.Navigator
import com.drakeet.multitype.ItemViewBinder

/**
 * des: 无网络提示
 */
class NetWorkBlockViewBinder :
    ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {
        StateDetectLog.log(1, 1)
        holder.binding.txTitle.text = item.title
        holder.binding.txContent.text = item.content
        /**
         * The listener is set again on every bind, replacing any earlier one on a recycled holder;
         * it reads nothing from item.
         */
        holder.binding.btSetting.setOnClickListener {
            Navigator.open(ContextProviderService.getInstance().appContext, null)
            // This three-argument call adds a label, which keeps the click log separate from the
            // two-argument display log made on bind.
            StateDetectLog.log(1, 1, "网络设置")
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view to the parent itself.
        val binding = HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}

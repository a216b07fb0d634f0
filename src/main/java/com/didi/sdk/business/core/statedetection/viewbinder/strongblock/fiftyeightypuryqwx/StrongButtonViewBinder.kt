/*
 * Shows each StateDetectBean.StrongInfo as a RecyclerView row through a multitype ItemViewBinder.
 * onCreateViewHolder inflates the view-binding layout and wraps it in ViewHolder. onBindViewHolder
 * fills the title, content and button, and logs the item id. Tapping the button opens
 * Navigator.router with the application context and logs again with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.fiftyeightypuryqwx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.cards.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.track.StateDetectLog
import com.didi.sdk.tools.utils.Navigator
import com.drakeet.multitype.ItemViewBinder

class StrongButtonViewBinder :
    ItemViewBinder<StateDetectBean.StrongInfo, StrongButtonViewBinder.ViewHolder>() {

    class ViewHolder(val binding:HhStateDetectionItemStrongButtonStateDetectLayoutBinding):RecyclerView.ViewHolder(binding.root) {

    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passes false so the row is not attached here, because RecyclerView attaches it itself.
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {


        // Runs on every bind, so a row that is rebound while scrolling logs again.
        StateDetectLog.log(1, item.id)
        val binding = holder.binding
        binding.txTitle.text = item.title
        binding.txContent.text = item.content
        binding.txButton.apply {
            // Set on every bind, so a reused holder always shows the button.
            visibility= View.VISIBLE
            setTextColor(binding.txButton.resources.getColor(R.color.white))
            // A null button gives null text, which shows as an empty label.
            text = item.button?.text
            setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            setOnClickListener {
                Navigator.router.open(ContextProviderService.getInstance().appContext, null)

                // A missing button text is logged as an empty string.
                StateDetectLog.log(1, item.id, item.button?.text ?: "")

            }
        }
    }

}

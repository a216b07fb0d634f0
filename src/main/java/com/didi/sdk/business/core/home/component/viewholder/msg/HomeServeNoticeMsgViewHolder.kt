/*
 * Builds the holder for service-notice messages by reusing the normal message holder and the
 * layout it names, adding only a factory; card clicks use the inherited behaviour unchanged.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.msg.HHHomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) :
    HomeNormalMsgViewHolder(
        itemView
    ) {

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // false leaves attaching the inflated view to the list container.
            val view: View = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }


    override fun performCardClick(msg: HHHomeMsg) {
        super.performCardClick(msg)
    }
}

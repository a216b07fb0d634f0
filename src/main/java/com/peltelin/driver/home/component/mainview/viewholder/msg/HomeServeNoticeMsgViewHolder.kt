/*
 * Card holder for service-notice messages that reuses the normal message card's binding; its build
 * factory inflates LAYOUT_ID without attaching it to root.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeNormalMsgViewHolder
import com.didi.sdk.business.core.home.msg.HHHomeMsg

/**
 * 定制化卡片
 */
class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {



    companion object {
        fun build(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HomeServeNoticeMsgViewHolder {
            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(itemView)
        }
    }

    /**
     * Keeps the base card click, which jumps with the card code and records the click.
     */
    override fun performCardClick(msg: HHHomeMsg) {
        super.performCardClick(msg)
    }



}

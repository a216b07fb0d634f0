/*
 * Shows a home message card with a label, title, formatted text and picture, and hands the message
 * to performButtonClick when the card is tapped. build inflates the card layout and wraps it in
 * this holder. refresh fills the views and stores the message in currentMsg, which onClick reads.
 * refresh must have run before the first tap, because onClick unwraps currentMsg with !!.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    companion object {

        private val layoutId = R.layout.hh_home_layout_pic_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomePicMsgViewHolder {
            // Passing false means root only supplies layout params; the list attaches the view
            // itself later.
            val itemView = layoutInflater.inflate(layoutId, root, false)
            return HomePicMsgViewHolder(itemView)
        }
    }

    private val labelView: KfTextView = itemView.findViewById(R.id.msg_card_label_view)
    private val titleView: KfTextView = itemView.findViewById(R.id.tv_titlebar_title)
    private val contentView: KfTextView = itemView.findViewById(R.id.multiLineTextView)
    private val picView: NetImageView = itemView.findViewById(R.id.iv_card_with_pic)

    private var currentMsg: HHHomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // A message equal (by ==) to the stored one leaves the views as they are.
        if (currentMsg == msg) {
            return
        }
        currentMsg = msg

        refreshTagView(msg.mTag, labelView)

        // A null title or text becomes an empty string, so the previous card's text is cleared.
        titleView.text = msg.mTitle ?: ""
        contentView.text = StringUtil.formatContent(msg.mText ?: "", AppInfoService.getInstance().getTextFormatOption())
        picView.loadImage(msg.mLeftPicUrl)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the card's own view has this listener, so only its id triggers the action.
            itemView.id -> {
                performButtonClick(currentMsg!!)
            }
        }
    }

}

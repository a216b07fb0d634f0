/*
 * Shows a weak message as title, text and an optional bottom link. refresh stores the message in
 * currentMsg, which the single click listener later reads, so refresh must run before any click.
 * The link opens its URL through AppRouter, and a click elsewhere on the card goes through
 * performCardClick.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.foundation.tools.GlobalContext
import com.didi.sdk.tools.widgets.KfTextView

open class HomeWeakMsgViewHolder(itemView: View) :
    AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    companion object {
        private val layoutId = R.layout.hh_home_layout_weak_msg_cardview
        /**
         * Exposed statically and protected so subclasses can inflate the same layout.
         */
        @JvmStatic
        protected fun getLayoutId() = layoutId

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeWeakMsgViewHolder {
            val view: View = layoutInflater.inflate(getLayoutId(), root, false)
            return HomeWeakMsgViewHolder(view)
        }
    }

    private val titleView: KfTextView = itemView.findViewById(R.id.motorcade_title)
    private val contentView: KfTextView = itemView.findViewById(R.id.motorcade_content)
    private val clickTxt: KfTextView = itemView.findViewById(R.id.click_txt)

    private var currentMsg: HHHomeMsg? = null

    init {
        // One listener serves both views; onClick tells them apart by view id.
        clickTxt.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // Compared with equals, so an equal message leaves the views as they are.
        if (currentMsg == msg) {
            return
        }
        currentMsg = msg
        titleView.text = msg.mTitle

        contentView.text = msg.mText

        val bottom = msg.mBottom
        // Null bottom or empty text hides the link.
        if (!TextUtils.isEmpty(bottom?.mText)) {
            clickTxt.visibility = View.VISIBLE
            clickTxt.text = msg.mBottom?.mText
        } else {
            clickTxt.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.click_txt -> {
                val url = currentMsg?.mBottom?.mUrl
                // A link without a URL does nothing when clicked.
                if (url != null) {
                    AppRouter.getInstance().openUrl(GlobalContext.getContext().applicationContext, url)
                }
            }
            itemView.id -> {
                // Throws if the card is clicked before the first refresh.
                performCardClick(currentMsg ?: throw NullPointerException())
            }
        }
    }

}

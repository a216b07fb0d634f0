/*
 * Holder for the weak-notice card, which fills a title, a content line and an optional bottom link
 * from an HHHomeMsg and keeps that message in boundMsg. A click on the link opens its URL through
 * AppRouter. A click anywhere else on the card goes to the shared card-click path. Both click
 * paths read boundMsg, so they depend on refresh having run first.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

/**
 * 全局弱提示卡片
 */
open class HomeWeakMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView),
    View.OnClickListener {

    companion object {
        @JvmStatic
        protected val LAYOUT_ID = R.layout.hh_main_layout_home_weak_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeWeakMsgViewHolder {
            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeWeakMsgViewHolder(itemView)
        }
    }

    private val titleView: KfTextView
    private val contentView: KfTextView
    private val clickTxt: KfTextView

    private var boundMsg: HHHomeMsg? = null

    init {
        titleView = itemView.findViewById(R.id.motorcade_title)
        contentView = itemView.findViewById(R.id.motorcade_content)
        clickTxt = itemView.findViewById(R.id.click_txt)

        clickTxt.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // Rebinding an equal message is skipped, so repeated binds of the same item do no view
        // work.
        if (boundMsg == msg) {
            return
        }
        boundMsg = msg

        titleView.text = msg.mTitle
        contentView.text = msg.mText

        // The bottom link is shown only when its text is non-empty, and a null mBottom hides it.
        val txt = msg.mBottom?.mText
        if (!TextUtils.isEmpty(txt)) {
            clickTxt.visibility = View.VISIBLE
            clickTxt.text = msg.mBottom?.mText
        } else {
            clickTxt.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.click_txt -> {
                // With no bound message, bottom or URL, a click on the link does nothing.
                boundMsg?.mBottom?.mUrl?.apply {
                    AppRouter.getInstance().openUrl(DriverApp.getContext(), this)
                }
            }
            itemView.id -> {
                performCardClick(boundMsg!!)
            }
        }
    }



}

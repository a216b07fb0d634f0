/*
 * Shows one home-list message card. refresh copies an HHHomeMsg into the title, content, tips,
 * time and button views, and then adjustSpacing sets the title width and margin from the
 * visibilities those steps just chose. The bound message is cached in _msg, so binding an equal
 * message again skips the redraw. The same cached message is handed to performCardClick or
 * performButtonClick when the card or its button is tapped. The companion's build inflates the
 * card layout without attaching it to the parent.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.MsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.MsgCardTitleView
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TimeUtils
import com.didi.sdk.tools.utils.ViewUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser

/**
 * 先告警, 注释方式分区:
 * 1. cache区 数据缓存&监听
 * 2. ui表现区 ui表现相关
 * 3. 业务交互区 业务交互相关
 */
open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    companion object {
        @JvmStatic
        protected val LAYOUT_ID: Int = R.layout.hh_home_layout_normal_msg_cardview
        /**
         * These constants are title widths in ems. 16 is used when no button shows, alongside
         * TITLE_ALONE_MAX_EMS in the three-argument setMaxEms call. 10 is used when the button is
         * visible.
         */
        private const val TITLE_MAX_EMS_16: Int = 16 // 无按钮
        private const val TITLE_MAX_EMS_10: Int = 10 // 有按钮
        private const val TITLE_ALONE_MAX_EMS: Int = 16

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeNormalMsgViewHolder {
            val view = layoutInflater.inflate(
                LAYOUT_ID, root, false)
            return HomeNormalMsgViewHolder(view)
        }
    }

    /******************************************* cache区开始 **********************************************/
    private var _msg: HHHomeMsg? = null
    /******************************************* cache区结束 **********************************************/

    /******************************************* ui表现区开始 **********************************************/
    private val _labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val _titleView = itemView.findViewById<MsgCardTitleView>(R.id.msg_card_title_view)
    private val _contentView = itemView.findViewById<MsgCardContentView>(R.id.msg_card_content_view)
    private val _tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)
    private val _timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)
    private val _btn = itemView.findViewById<KfTextView>(R.id.tv_btn)

    init {
        _btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // The == check uses equals, so a message equal to the cached one leaves every view as it
        // is.
        if (_msg == msg) {
            return
        } else {
            _msg = msg
        }
        _titleView.setTitle(msg.mTitle, msg.mSubTitle)
        // Only these two permission message sources get the content text auto-adjusted to one
        // line; any other message turns it off again on a recycled holder.
        if (msg.mSource == "kfdriver_location_permission_home_msg" || msg.mSource == "hh_home_float_permission_home_msg") {
            _contentView.setTextLineAutoAdjust(1)
        } else {
            _contentView.setTextLineAutoAdjust(0)
        }
        _contentView.setContent(msg.mText, msg.mSubText)
        refreshTime(msg.mPushTimeInSeconds)
        refreshTips(msg)
        refreshButton(msg.mActionButton)
        adjustSpacing()
    }

    private fun refreshTips(msg: HHHomeMsg) {
        kotlin.runCatching {
            // Any failure here becomes null and hides the tips view. Failures include an
            // unparsable mExtendValue, a root that is not an object, and a third_text that is
            // missing or not a string. An empty string hides the tips view too.
            val jo = JsonParser().parse(msg.mExtendValue)
            jo.asJsonObject.get("third_text").asString
        }.getOrNull()?.run {
            (if (StringUtils.isEmpty(this)) null else this)
        }?.let { tipsString ->
            _tipsTextView.run {
                text = tipsString
                visibility = View.VISIBLE
            }
        } ?: run {
            _tipsTextView.visibility = View.GONE
        }
    }

    private fun refreshTime(timeInSeconds: Long): KfTextView? {
        // Only positive timestamps are shown, and zero or negative hides the time. Seconds are
        // turned into milliseconds, so 1700 becomes 1700000.
        val time = if (timeInSeconds > 0L) timeInSeconds else null
        time?.let {
            TimeUtils.format(it * 1000, "MM月dd日 HH:mm")
        }?.let { formatted ->
            _timeTextView.text = formatted
            _timeTextView.visibility = View.VISIBLE
        } ?: run {
            _timeTextView.visibility = View.GONE
        }
        return _timeTextView
    }

    /**
     * The button shows only when the message has a button bean with non-empty text, and the same
     * view is returned either way.
     */
    private fun refreshButton(btnInfo: HHHomeMsg.ActionButtonBean?): KfTextView? {
        return btnInfo?.mText?.let {
            (if (StringUtils.isEmpty(it)) null else it)
        }?.let {
            _btn.text = it
            _btn.visibility = View.VISIBLE
            _btn
        } ?: run {
            _btn.visibility = View.GONE
            _btn
        }
    }
    /**
     * This must run after refreshTime and refreshButton, because it reads the visibilities they
     * set.
     */
    private fun adjustSpacing() {
        // 显示按钮...
        if (_btn?.visibility == View.VISIBLE) {
            // 时间和按钮不同时显示
            if (_timeTextView.visibility == View.VISIBLE) {
                _timeTextView.visibility = View.GONE
            }
            // With the button visible, the title is capped at 10 ems. Otherwise the three-argument
            // form passes 16 for every value.
            _titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else {
            _titleView.setMaxEms(TITLE_ALONE_MAX_EMS, TITLE_MAX_EMS_16, TITLE_MAX_EMS_16)
        }
        // label和title 间隙调整
        if (_labelView.visibility == View.GONE) {
            // A hidden label gives the title the _20_dp top margin, and a visible label gives it
            // _15_dp.
            ViewUtils.setMarginTop(_titleView, DimenUtils.getPixelSize(R.dimen._20_dp))
        } else {
            ViewUtils.setMarginTop(_titleView, DimenUtils.getPixelSize(R.dimen._15_dp))
        }
    }

    /******************************************* ui表现区结束 **********************************************/

    /******************************************* 业务交互区开始 **********************************************/
    override fun onClick(v: View) {
        // refresh must have run first, because _msg!! throws if either view is tapped before a
        // message is bound.
        when (v.id) {
            itemView.id -> {
                performCardClick(_msg!!)
            }
            _btn.id -> {
                performButtonClick(_msg!!)
            }
        }
    }
    /******************************************* 业务交互区结束 **********************************************/
}

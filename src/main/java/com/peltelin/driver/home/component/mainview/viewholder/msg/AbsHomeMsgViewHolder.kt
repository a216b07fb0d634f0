/*
 * Base view holder for message cards in the home list. The adapter calls the final bind, which
 * passes message-typed items to the subclass's refresh as an HHHomeMsg and rejects other types
 * only in debug builds. Subclasses share refreshTagView to show or hide a tag label. They route
 * clicks through performButtonClick or performCardClick, which jump to the message target and
 * record the click.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.MsgJumpHelper
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_NORMAL_MSG
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_PIC_MSG
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_SERVE_NOTICE_MSG
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_WEAK_MSG
import com.peltelin.driver.util.ClickTracker

abstract class AbsHomeMsgViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    final override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
        // Only these four item types are cast to HHHomeMsg, and refresh relies on that cast.
        if (itemData.type == TYPE_NORMAL_MSG || itemData.type == TYPE_SERVE_NOTICE_MSG || itemData.type == TYPE_PIC_MSG || itemData.type == TYPE_WEAK_MSG) {
            refresh(itemData.data as HHHomeMsg)
        } else {
            // In release builds a mismatched item is skipped without error, and the view keeps
            // whatever it showed before.
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException(
                    "The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5"
                )
            }
        }
    }

    /**
     * 刷新卡片
     */
    abstract fun refresh(msg: HHHomeMsg)

    /**
     * 刷新标签
     */
    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView): HHHomeMsg.TagBean? {
        // The tag is bound on every call, so passing the same TagBean again keeps it shown.
        tagView.tag = tagInfo
        // A null tag or one with empty text hides the view; the TagBean is returned unchanged in
        // both cases.
        if (!TextUtil.isEmpty(tagInfo?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = tagInfo?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return tagInfo
    }

    /**
     * 按钮点击
     */
    protected open fun performButtonClick(msg : HHHomeMsg) {
        // The button path differs from the card path only in the code it passes to the jump
        // helper: 1 here and 3 for the card.
        MsgJumpHelper.jump(itemView.context, msg, 1)
        ClickTracker.track("home",msg.mStatisticsContent)
    }

    /**
     * 卡片点击
     */
    protected open fun performCardClick(msg : HHHomeMsg) {
        MsgJumpHelper.jump(itemView.context, msg, 3)
        ClickTracker.track("home",msg.mStatisticsContent)
    }
}

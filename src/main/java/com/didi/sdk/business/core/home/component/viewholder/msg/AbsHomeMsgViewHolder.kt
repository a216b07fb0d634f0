/*
 * Displays home-list message cards: the adapter calls bind, which accepts only the four message
 * item types, casts their data to HHHomeMsg and hands it to the subclass's refresh. Subclasses
 * fill their own views in refresh and reuse the shared tag display and click handlers, each of
 * which routes through MsgJumpHelper and then reports statistics under "home".
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.MsgJumpHelper
import com.didi.sdk.business.core.home.HHHomeListAdapter.AbsViewHolder
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_NORMAL_MSG
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_PIC_MSG
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_SERVE_NOTICE_MSG
import com.didi.sdk.business.core.home.HHHomeListAdapter.Companion.TYPE_WEAK_MSG
import com.didi.sdk.business.core.home.util.statistics.StatisticsReporter
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

abstract class AbsHomeMsgViewHolder(itemView: View) :
    AbsViewHolder(itemView) {

    /**
     * Final so subclasses cannot change the type check and only supply refresh.
     */
    final override fun bind(itemData: ItemData, position: Int) {
        if (itemData.type == TYPE_NORMAL_MSG
            || itemData.type == TYPE_SERVE_NOTICE_MSG
            || itemData.type == TYPE_PIC_MSG
            || itemData.type == TYPE_WEAK_MSG) {
            // Unchecked cast: data of another class for one of these types throws
            // ClassCastException.
            refresh(itemData.data as HHHomeMsg)
        } else {
            // error throws IllegalStateException only when checking is enabled; otherwise the
            // holder keeps whatever it showed before.
            if (AppInfoService.getInstance().isCheckEnabled)
                error("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
        }

    }

    abstract fun refresh(msg: HHHomeMsg)

    private val typeJumpBottom = 1
    private val typeJumpButton = 2
    private val typeJumpCard = 3


    /**
     * Returns the tag that is now stored on the view, so callers can track the view's state.
     */
    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView): HHHomeMsg.TagBean? {
        // The tag is bound on every call, so one equal to the tag already on the view stays shown
        tagView.tag = tagInfo
        // Null tag or empty text both hide the view.
        if (!TextUtil.isEmpty(tagInfo?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = tagInfo?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return tagInfo
    }

    protected open fun performButtonClick(msg: HHHomeMsg) {
        MsgJumpHelper.jump(
            itemView.context,
            msg,
            typeJumpBottom
        )
        StatisticsReporter.report("home", msg.mStatisticsContent)
    }

    /**
     * Navigates first, then reports, so statistics are sent even when the jump does nothing
     * visible.
     */
    protected open fun performCardClick(msg: HHHomeMsg) {
        MsgJumpHelper.jump(itemView.context, msg, typeJumpCard)
        StatisticsReporter.report("home", msg.mStatisticsContent)
    }

}

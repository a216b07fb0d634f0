/*
 * Shows the reward list header: a title and a link that opens a URL. bind checks the item type and
 * casts the payload to a Head. refresh fills the views and stores that head in data. onClick reads
 * data, adds a parameter to the URL, opens it and records a tracking event. When there is no URL,
 * the arrow icon is removed and taps do nothing.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView

class HomeRewardListHeaderViewHolder(itemView: View)
    : HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    companion object {

        private val layoutId = R.layout.hh_home_layout_reward_list_header

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {
            val itemView = layoutInflater.inflate(layoutId, root, false)
            return HomeRewardListHeaderViewHolder(itemView)
        }
    }

    private val titleView: KfTextView = itemView.findViewById(R.id.tv_title)
    /**
     * The listener is set during field initialisation, with this qualified to the holder.
     */
    private val allView: KfTextView = itemView.findViewById<KfTextView>(R.id.tv_all).apply { setOnClickListener(this@HomeRewardListHeaderViewHolder) }
    private var data: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
        if (itemData.type != HHHomeListAdapter.TYPE_REWARD_HEADER) {
            val errMsg = "The type(${itemData.type}) mismatch, expect type is 7"
            // Debug builds throw so a wrong item type is caught early. Other builds log it and
            // skip binding, which leaves the view's earlier content in place.
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException(errMsg)
            } else {
                LogService.getInstance().error(errMsg)
            }
            return
        }
        refresh(itemData.data as HomeRewardInfo.Data.Head)
    }

    private fun refresh(head: HomeRewardInfo.Data.Head) {
        // A head equal (by ==) to the one already shown skips the update.
        if (head == data) return
        data = head

        titleView.text = head.title
        allView.text = head.jumpText ?: ""
        // A null or empty jumpUrl removes all drawables (0 means none). Otherwise the more icon is
        // placed in the right slot.
        if (head.jumpUrl == null || StringUtil.isEmpty(head.jumpUrl)) {
            allView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            allView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_home_reward_more, 0)
        }
    }

    override fun onClick(v: View) {
        // The field is copied to a local so the null checks smart-cast for the lines below.
        val localData = data
        // Clicks before binding, or on a header with no or an empty URL, are ignored.
        if (localData == null || localData.jumpUrl == null || StringUtil.isEmpty(localData.jumpUrl)) return

        val urlBuilder = UrlBuilder(localData.jumpUrl)
        // The link is opened with fr=1 appended.
        urlBuilder.appendParam("fr", "1")
        AppRouter.getInstance().open(itemView.context, urlBuilder.getUrl())

        HomeTracker.StatisticsReporter.trackRewardListHeaderClick()
    }
}

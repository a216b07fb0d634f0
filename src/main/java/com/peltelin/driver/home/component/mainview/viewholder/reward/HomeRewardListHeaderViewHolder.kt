/*
 * Shows the header row of the home reward list: a title and a second text view that can carry a
 * link. The adapter calls bind, which checks the item type and passes the head data to refresh.
 * refresh caches the head in _data, then sets both texts and the trailing arrow icon. onClick
 * reads that cached head, so it acts only after a bind: it opens jumpUrl through AppRouter and
 * records the click.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.peltelin.driver.util.ClickTracker
import com.didi.sdk.business.core.home.util.UrlBuilder

class HomeRewardListHeaderViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    companion object {
        private val LAYOUT_ID = R.layout.hh_main_layout_home_reward_list_header

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {
            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeRewardListHeaderViewHolder(itemView)
        }
    }

    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all).apply {
        setOnClickListener(this@HomeRewardListHeaderViewHolder)
    }

    /**
     * Last head bound. refresh compares against it and onClick reads its jumpUrl, so it stays null
     * until the first bind with a matching type.
     */
    private var _data: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
        if (itemData.type != HHHomeListAdapter.TYPE_REWARD_HEADER) {
            val message =
                "The type(${itemData.type}) mismatch, expect type is 7"
            // A wrong type fails fast in debug builds but is only reported in release builds, so
            // the row keeps showing its previous data.
            if (AppInfoService.getInstance().isDebug) {
                throw IllegalStateException(message)
            } else {
                ErrorReporter.getInstance().report(message)
            }
        } else {
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // Skips rebinding when the new head equals the cached one.
        if (data == this._data) return
        this._data = data

        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""
        // The icon uses the same non-empty jumpUrl test as onClick, so it appears only when a tap
        // will navigate.
        if (data.jumpUrl?.takeUnless { StringUtils.isEmpty(it) } != null) {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_main_ic_home_reward_more, 0)
        } else {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }

    override fun onClick(v: View) {
        // Clicks before the first bind or without a non-empty jumpUrl do nothing.
        val data = this._data ?: return
        val url = data.jumpUrl?.takeUnless { StringUtils.isEmpty(it) } ?: return
        val urlBuilder = UrlBuilder(url)
        urlBuilder.appendParam("fr", "1")
        AppRouter.getInstance().openUrl(itemView.context, urlBuilder.getUrl())
        ClickTracker.trackClick()
    }

}

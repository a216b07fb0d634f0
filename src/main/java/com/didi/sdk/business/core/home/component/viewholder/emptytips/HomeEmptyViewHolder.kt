/*
 * Gives the home list a view holder for its empty state; the view shows only its inflated layout,
 * so bind ignores the item and position.
 */
package com.didi.sdk.business.core.home.component.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.HHHomeListAdapter

/**
 * 通用空状态View
 */
class HomeEmptyViewHolder(itemView: View):HHHomeListAdapter.AbsViewHolder(itemView){
    override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
    }

    companion object{
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // The view is inflated without being attached to root, so the caller decides where it
            // goes.
            val itemView = layoutInflater.inflate(R.layout.hh_home_layout_empty_view, root, false)
            return HomeEmptyViewHolder(itemView)
        }
    }
}

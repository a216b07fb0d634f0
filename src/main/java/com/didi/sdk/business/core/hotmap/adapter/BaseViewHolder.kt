/*
 * Fixes AbsViewHolder's item type to KFPanelInfo.IMultiItemType for every panel row holder.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

abstract class BaseViewHolder(itemView: View) :
        AbsViewHolder<KFPanelInfo.IMultiItemType>(itemView) {}

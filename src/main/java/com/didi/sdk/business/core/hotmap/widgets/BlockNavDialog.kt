/*
 * A bottom-style dialog that customises the parent's header views: it sets the title text size to
 * 18 and sizes the main icon to the _150_dp dimension on both axes. Each override returns the same
 * view the parent supplies.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo): HHDialogFragment(dialogInfo) {
    override fun getTitleView(): KfTextView? {
        val titleView = super.getTitleView()
        // Only adjusts the view when the parent provides one; a null title passes through
        // unchanged.
        titleView?.setTextSize(18F)
        return titleView
    }

    override fun getMainIconView(): ImageView? {
        val imageView = super.getMainIconView()
        imageView?.let {
            val lp = it.layoutParams
            // Width and height are edited on the existing params, then assigned back so the view
            // lays out again at the new size.
            lp.height = DisplayUtils.dimenToPx(R.dimen._150_dp)
            lp.width = DisplayUtils.dimenToPx(R.dimen._150_dp)
            it.layoutParams = lp
        }
        return imageView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
}

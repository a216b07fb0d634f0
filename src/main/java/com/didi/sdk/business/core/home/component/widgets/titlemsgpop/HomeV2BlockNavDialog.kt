/*
 * Restyles the bottom-style dialog built by HHDialogFragment from the given DialogInfo: it sets
 * the title text size to 18 and makes the main icon a 150dp square. All other behaviour stays with
 * the parent class.
 */
package com.didi.sdk.business.core.home.component.widgets.titlemsgpop

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeV2BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    override fun getTitleView(): KfTextView? {
        return super.getTitleView()?.apply { setTextSize(18f) }
    }

    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.apply {
            // Edits the existing layout params in place, then assigns them back so the view picks
            // up the new size.
            val lp = layoutParams
            lp.height = ResUtils.getDimensionPixelSize(R.dimen._150_dp)
            lp.width = ResUtils.getDimensionPixelSize(R.dimen._150_dp)
            layoutParams = lp
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

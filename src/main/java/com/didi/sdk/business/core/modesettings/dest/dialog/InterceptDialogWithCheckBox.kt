/*
 * Bottom-style dialog fragment that hides the base message text and passes itself to a callback
 * once its view exists. The callback must be set before the view is created, because
 * onViewCreatedImpl calls it without a check. Buttons are laid out by the base class, and then the
 * button group's top margin is set according to whether a message is shown.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) :
    KfDialogFragment(dialogInfo) {

    private lateinit var mOnInterceptPageInitCallback: OnInterceptPageInitCallBack

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitCallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitCallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean,
    ): Boolean {
        // The message view is hidden and false is returned whatever content is passed in.
        msgView?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown :Boolean,
        msgViewShown: Boolean,
    ) {
        super.refreshButtonViews(button,titleViewShown,msgViewShown)
        val layoutParams = buttonGroup?.layoutParams as? LinearLayout.LayoutParams
        if (layoutParams != null) {
            // With a message shown, the gap above the buttons comes from the _34_dp dimension;
            // otherwise it comes from _0_dp.
            layoutParams.topMargin =
                if (msgViewShown) resources.getDimensionPixelSize(R.dimen._34_dp) else resources.getDimensionPixelSize(
                    R.dimen._0_dp
                )
            // Assigning the same params object again makes the view apply the changed margin.
            buttonGroup?.layoutParams = layoutParams
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}

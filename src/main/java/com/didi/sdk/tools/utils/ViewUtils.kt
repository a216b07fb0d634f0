package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /**
     * Sets the top margin of a view whose layout params have margins; other views are left alone.
     */
    fun setMarginTop(view: View, px: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = px
        // Assigning the params again makes the view request a layout, so the margin takes effect.
        view.layoutParams = lp
    }
}

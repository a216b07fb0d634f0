package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A card's title with its subtitle beside it; an empty subtitle is hidden.
 */
class MsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val subTitleView = TextView(context)

    init {
        orientation = HORIZONTAL
        // Title first, then subtitle, left to right.
        addView(titleView)
        addView(subTitleView)
    }

    fun setTitle(title: String?, subTitle: String?) {
        titleView.text = title
        subTitleView.text = subTitle
        // Empty and null subtitles are both hidden.
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setMaxEms(ems: Int) {
        titleView.maxEms = ems
        // Both views get the same cap, whether the subtitle shows or not.
        subTitleView.maxEms = ems
    }

    /**
     * A title without subtitle is capped at [aloneEms]; otherwise the title at [titleEms] and the
     * subtitle at [subTitleEms].
     */
    fun setMaxEms(aloneEms: Int, titleEms: Int, subTitleEms: Int) {
        // Reads the visibility setTitle left, so call setTitle first; a hidden subtitle keeps its
        // old cap.
        if (subTitleView.visibility == GONE) {
            titleView.maxEms = aloneEms
        } else {
            titleView.maxEms = titleEms
            subTitleView.maxEms = subTitleEms
        }
    }
}

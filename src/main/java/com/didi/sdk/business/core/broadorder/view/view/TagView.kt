package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.widget.TextView
import com.didi.sdk.tools.widgets.tag.ITag

/**
 * One tag of [CustomTagFlowLayout]: shows the tag's text.
 */
class TagView(context: Context) : TextView(context) {

    /**
     * Sets only the text, so a reused view fully shows the new tag.
     */
    fun bind(tag: ITag) {
        text = tag.text
    }
}

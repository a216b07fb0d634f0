package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A card's text, with its sub-text on the next line when set.
 */
class MsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setContent(text: String?, subText: String?) {
        // An empty subtext gives the text alone; text null with subtext "b" gives "\nb".
        setText(if (subText.isNullOrEmpty()) text else "${text ?: ""}\n$subText")
    }

    /**
     * Caps the text at [lines] lines and shrinks it to fit; 0 or less lifts the cap and the shrinking.
     */
    fun setTextLineAutoAdjust(lines: Int) {
        // Int.MAX_VALUE lifts the cap; uniform auto-size then has no line limit to fit, so it is
        // turned off.
        maxLines = if (lines > 0) lines else Int.MAX_VALUE
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this,
            if (lines > 0) TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM else TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }
}

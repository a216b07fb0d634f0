/*
 * A function object that holds one color set at construction; each call passes the span, the index
 * range and that color to setSymbolColor.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolColorSpanFunction(val color: Int) :
        (SpannableString, Int, Int) -> SpannableString{
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return setSymbolColor(srcSpanNoEmpty, startIndex, endIndex, color)
    }
}

/*
 * A function object that holds a font size and an isDp flag, both fixed at construction; each call
 * passes them with the span and index range to setSymbolSize and returns its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolSizeDpSpanFunction(val symbolFontSize: Int, val isDp:Boolean) :
        (SpannableString, Int, Int) -> SpannableString{
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return setSymbolSize(srcSpanNoEmpty, startIndex, endIndex, symbolFontSize,isDp)
    }
}

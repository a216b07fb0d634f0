/*
 * A function object that holds a pixel font size fixed at construction; each call hands it, with
 * the span and index range, to setSymbolSizePx and returns its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolSizePxSpanFunctionAlt(val symbolFontSizeInPx: Float) :
        (SpannableString, Int, Int) -> SpannableString{
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return setSymbolSizePx(srcSpanNoEmpty, startIndex, endIndex, symbolFontSizeInPx)
    }
}

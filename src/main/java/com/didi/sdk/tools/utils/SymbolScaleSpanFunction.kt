/*
 * A function object that holds a Float scale fixed at construction; each call passes the span, the
 * index range and that scale to setSymbolScale and returns its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolScaleSpanFunction(val symbolScale: Float) :
        (SpannableString, Int, Int) -> SpannableString{
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return setSymbolScale(srcSpanNoEmpty, startIndex, endIndex, symbolScale)
    }
}

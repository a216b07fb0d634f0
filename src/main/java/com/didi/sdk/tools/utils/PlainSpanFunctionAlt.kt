/*
 * A singleton function object that takes a span and start and end indices, passes them unchanged
 * to setPlainSymbol and returns that call's result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal object PlainSpanFunctionAlt :
        (SpannableString, Int, Int) -> SpannableString{
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return setPlainSymbol(srcSpanNoEmpty, startIndex, endIndex)
    }
}

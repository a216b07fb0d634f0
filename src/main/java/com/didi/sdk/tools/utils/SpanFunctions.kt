/*
 * Each helper puts one styling span on the caller's SpannableString through span(). That call
 * changes the string in place and returns the same object, so several helpers can be applied to
 * one string in turn.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

// The spans the symbol span functions put on [startIndex, endIndex) of their text.

internal fun setPlainSymbol(src: SpannableString, startIndex: Int, endIndex: Int): SpannableString =
    span(src, StyleSpan(Typeface.NORMAL), startIndex, endIndex)

internal fun setSymbolColor(src: SpannableString, startIndex: Int, endIndex: Int, color: Int): SpannableString =
    span(src, ForegroundColorSpan(color), startIndex, endIndex)

internal fun setSymbolScale(src: SpannableString, startIndex: Int, endIndex: Int, symbolScale: Float): SpannableString =
    span(src, RelativeSizeSpan(symbolScale), startIndex, endIndex)

/**
 * When isDp is true, symbolFontSize is read as dp; when false, it is read as pixels.
 */
internal fun setSymbolSize(src: SpannableString, startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean): SpannableString =
    span(src, AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex)

/**
 * The float size is truncated toward zero, so 13.9f becomes a 13 px span.
 */
internal fun setSymbolSizePx(src: SpannableString, startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString =
    span(src, AbsoluteSizeSpan(symbolFontSizeInPx.toInt()), startIndex, endIndex)

private fun span(src: SpannableString, what: Any, startIndex: Int, endIndex: Int): SpannableString {
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range unstyled. setSpan
    // throws if the range lies outside the text or ends before it starts.
    src.setSpan(what, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return src
}

/*
 * Converts dp and sp values to pixels from the system display metrics, and builds the starting
 * digit string for a rolling-number display by shifting each digit down by one.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density: Float by lazy {
    // Read once from the system resources, so it reflects the device display rather than any
    // per-app configuration.
    Resources.getSystem().displayMetrics.density
}

val scale: Float by lazy {
    Resources.getSystem().displayMetrics.scaledDensity
}

fun <T : Number> T.dpToPx(): Int =
    dpToPxFloat().toInt()

inline fun <reified T : Number> T.spToPx(): Int =
    (toFloat() * scale + 0.5f).toInt()

fun <T : Number> T.dpToPxFloat(): Float =
    if (this == 0) 0f else toFloat() * density + 0.5f

// Maps each digit d to (d + 9) % 10; conversion stops at the first non-digit character.
private fun getInitNumGroupStr(groupStr: String?): String {
    if (groupStr.isNullOrBlank()) return ""
    var value = ""
    try {
        for (i in groupStr.indices) {
            value += (groupStr.subSequence(i, i + 1).toString().toInt() + 9) % 10
        }
    } catch (e: NumberFormatException) {
    }
    return value
}

fun getInitScrollNumStr(numStr: String): String {
    val numsList = numStr.split(".")
    // For example, "12.05" becomes "01.94"; an input like ".5" or "abc" leaves this empty and
    // throws.
    val firstNum = getInitNumGroupStr(numsList[0])
    if (firstNum.isBlank()) {
        throw NumberFormatException()
    }
    // An empty or non-numeric fraction part is dropped, leaving only the integer part.
    val secondNum = if (numsList.size > 1) getInitNumGroupStr(numsList[1]) else ""
    return if (secondNum.isBlank()) {
        firstNum
    } else {
        "$firstNum.$secondNum"
    }
}

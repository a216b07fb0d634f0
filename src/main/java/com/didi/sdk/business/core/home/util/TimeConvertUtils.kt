/*
 * Formats milliseconds as a zero-padded mm:ss countdown and drops hours, so 3,725,000 ms gives
 * "02:05".
 */
package com.didi.sdk.business.core.home.util

object TimeConvertUtils {
    fun getFormattedCountdown(ms: Long): String {
        val seconds = ms / 1000
        val remainingSeconds = seconds % 60
        val remainingMinutes = (seconds / 60) % 60

        return String.format("%02d:%02d", remainingMinutes, remainingSeconds)
    }
}

package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * [millis] in the default time zone, as [pattern] says.
     */
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * Wall-clock milliseconds since the epoch; they jump when the device clock is set.
     */
    object Clock {
        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }
}

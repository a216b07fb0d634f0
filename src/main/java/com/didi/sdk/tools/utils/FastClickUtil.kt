package com.didi.sdk.tools.utils

import android.os.SystemClock

class FastClickUtil {
    companion object {
        private const val INTERVAL_MS = 500L
        /**
         * Starting at -500 lets the first call pass: elapsedRealtime is never negative, so now
         * minus this is at least 500.
         */
        private var lastClickTime = -INTERVAL_MS

        /**
         * True for a call within 500 ms of the last accepted one; an accepted call starts a new
         * interval.
         */
        fun isFastDoubleClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < INTERVAL_MS) return true
            lastClickTime = now
            return false
        }
    }
}

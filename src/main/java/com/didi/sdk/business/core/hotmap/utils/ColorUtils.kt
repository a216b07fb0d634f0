package com.didi.sdk.business.core.hotmap.utils

import android.graphics.Color

object ColorUtils {
    /**
     * Reads "#RRGGBB" or "#AARRGGBB" and multiplies its alpha by [alpha]; bad input gives
     * transparent.
     */
    fun parseColor(color: String?, alpha: Float): Int {
        val parsed = try {
            // A null color returns transparent before parsing; malformed text throws
            // IllegalArgumentException, caught below.
            Color.parseColor(color ?: return Color.TRANSPARENT)
        } catch (e: IllegalArgumentException) {
            return Color.TRANSPARENT
        }
        // Example: "#80FF0000" with alpha 0.5 gives alpha 64, red unchanged; the product is
        // truncated.
        return Color.argb((Color.alpha(parsed) * alpha).toInt(), Color.red(parsed), Color.green(parsed), Color.blue(parsed))
    }
}

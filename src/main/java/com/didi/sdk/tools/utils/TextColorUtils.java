/*
 * Builds spanned text coloured from a colour string. The private constructor leaves only the
 * static helper to use.
 */
package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class TextColorUtils {
    private TextColorUtils() {
    }

    /**
     * The whole value in the given colour ("#RRGGBB" or "#AARRGGBB").
     */
    public static CharSequence colorize(String value, String color) {
        SpannableString text = new SpannableString(value);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // a bad colour fails before any text is returned.
        text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}

/*
 * Gives Java callers a null-safe emptiness check on any CharSequence.
 */
package com.didi.sdk.tools.utils;

import android.text.TextUtils;

/** Text helpers. */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}

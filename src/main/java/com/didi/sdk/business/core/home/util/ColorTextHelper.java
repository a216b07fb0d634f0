/*
 * Wraps text in the fixed HIGHLIGHT_COLOR through TextColorUtils; the private constructor leaves
 * only the static helper.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.TextColorUtils;

public final class ColorTextHelper {
    public static final String HIGHLIGHT_COLOR = "#46648C";

    private ColorTextHelper() {
    }

    public static CharSequence highlight(String value) {
        return TextColorUtils.colorize(value, HIGHLIGHT_COLOR);
    }
}

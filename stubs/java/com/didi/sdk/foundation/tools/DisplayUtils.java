// Stand-in for the foundation SDK's DisplayUtils: dimension resources in pixels (hands on to ResUtils).
package com.didi.sdk.foundation.tools;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dimenToPx(int id) {
        return ResUtils.getDimensionPixelSize(id);
    }
}

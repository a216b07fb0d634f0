// Stand-in for the foundation SDK's DimenUtils: dimension resources in pixels (hands on to ResUtils).
package com.didi.sdk.foundation.tools;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int getPixelSize(int id) {
        return ResUtils.getDimensionPixelSize(id);
    }
}

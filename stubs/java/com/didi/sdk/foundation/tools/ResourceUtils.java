// Stand-in for the foundation SDK's ResourceUtils: dimension resources in pixels (hands on to ResUtils).
package com.didi.sdk.foundation.tools;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDimensionPixelSize(int id) {
        return ResUtils.getDimensionPixelSize(id);
    }
}

// Stand-in for the foundation SDK's ResUtils: dimension resources in pixels, from the application's resources.
package com.didi.sdk.foundation.tools;

public final class ResUtils {
    private ResUtils() {
    }

    public static int getDimensionPixelSize(int id) {
        return GlobalContext.getContext().getResources().getDimensionPixelSize(id);
    }
}

// Stand-in for the key-report SDK's DensityUtils: dp to pixels with the context's display density.
package com.didi.sdk.keyreport.tools;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

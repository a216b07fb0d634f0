// Stand-in for the foundation SDK's FoundationUtils: a gradient with corner radii, and string resources.
package com.didi.sdk.foundation.tools;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class FoundationUtils {
    private FoundationUtils() {
    }

    /**
     * Sets the two colours, the orientation and the corner radii (top-left, top-right, bottom-right,
     * bottom-left) on the drawable and returns it.
     */
    public static Drawable applyGradient(GradientDrawable drawable, int startColor, int endColor,
                                         GradientDrawable.Orientation orientation,
                                         float topLeft, float topRight, float bottomRight, float bottomLeft) {
        drawable.setColors(new int[]{startColor, endColor});
        drawable.setOrientation(orientation);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    public static String get(int resId) {
        return ResourcesHelper.getString(resId);
    }
}

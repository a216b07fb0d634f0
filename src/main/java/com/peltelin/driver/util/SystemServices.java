package com.peltelin.driver.util;

import android.content.Context;

/**
 * Looks up the system services of a context.
 */
public class SystemServices {
    public static Object getSystemService(Context context, String name) {
        // The caller casts the result; an unknown name gives null.
        return context.getSystemService(name);
    }
}

/*
 * Stand-in for the safety SDK's logger: android.util.Log under the tag "SafetyGod".
 */
package com.didi.safety.god.util;

import android.util.Log;

public class LogUtils {
    public static void log(String msg) {
        Log.d("SafetyGod", msg);
    }
}

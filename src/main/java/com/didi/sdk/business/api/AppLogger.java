/*
 * A singleton that writes to Logcat: info at INFO level under the caller's tag, and log at DEBUG
 * level under its own tag or the caller's.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The app's logger, on android.util.Log. */
public final class AppLogger {

    private static final String TAG = "AppLogger";
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

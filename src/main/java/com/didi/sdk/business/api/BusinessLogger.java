/*
 * Shared logger, reached through the instance field or getLogger, writing to Logcat: info under
 * its own tag, debug and error under the caller's, with each null message logged as "null".
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The business modules' logger, on android.util.Log. */
public final class BusinessLogger {

    private static final String TAG = "BusinessLogger";
    public static final BusinessLogger instance = new BusinessLogger();

    public static BusinessLogger getLogger() {
        return instance;
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

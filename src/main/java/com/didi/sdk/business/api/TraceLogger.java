/*
 * Writes messages under the fixed tag TraceLogger at debug, info or error level through one shared
 * instance; nothing is buffered or filtered here.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * Trace log of the deep-link routing, on android.util.Log.
 */
public class TraceLogger {

    private static final String TAG = "TraceLogger";
    private static final TraceLogger INSTANCE = new TraceLogger();

    public static TraceLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    public void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public void logError(String msg) {
        Log.e(TAG, msg);
    }
}

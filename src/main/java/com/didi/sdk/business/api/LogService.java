package com.didi.sdk.business.api;

import android.util.Log;

/** The log service, on android.util.Log; nothing is uploaded. */
public final class LogService {

    private static final String TAG = "LogService";
    private static final LogService INSTANCE = new LogService();

    private LogConfig config;

    public static LogService getInstance() {
        return INSTANCE;
    }

    /** Keeps the start's config (app, version, driver, crash messages). */
    public void init(LogConfig config) {
        // Only stored; the methods below log locally and read nothing from it.
        this.config = config;
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(String msg, Throwable e) {
        // Passing the throwable lets Log print its stack trace after the message.
        Log.e(TAG, String.valueOf(msg), e);
    }
}

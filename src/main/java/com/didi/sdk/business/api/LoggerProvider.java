/*
 * One shared Logger: a lambda that writes each message to Logcat at INFO level under the
 * LoggerProvider tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The home module's logger, on android.util.Log.
 */
public final class LoggerProvider {
    private static final Logger LOGGER = msg -> Log.i("LoggerProvider", msg);

    private LoggerProvider() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public interface Logger {
        void log(String msg);
    }
}

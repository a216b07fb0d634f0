package com.didi.sdk.business.api;

/**
 * Reports the home module's errors to the log service.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        // Logged at error level; LogService uploads nothing.
        LogService.getInstance().error(message);
    }
}

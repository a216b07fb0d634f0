package com.didi.sdk.business.api;

import android.app.Application;

/**
 * The log config a host module supplies; none does in this app, so the start builds its own.
 */
public class LogConfigService {

    private static final LogConfigService INSTANCE = new LogConfigService();

    public static LogConfigService getInstance() {
        return INSTANCE;
    }

    public LogConfig getLogConfig(Application app) {
        // Always null, so the start has to build its own config.
        return null;
    }
}

package com.didi.sdk.business.api;

import android.app.Application;

/**
 * The analytics config a host module supplies; none does in this app, so the start builds its own.
 */
public class TrackConfigFactory {

    private static final TrackConfigFactory INSTANCE = new TrackConfigFactory();

    public static TrackConfigFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Always null, whatever app is passed; the caller must build its own config.
     */
    public TrackConfig createConfig(Application app) {
        return null;
    }
}

package com.didi.sdk.business.api;

/**
 * Turns a scheme-less "host/path" into an https URL. Reads no setting: the shared HTTP client points
 * requests at the configured backend when the host setting is set.
 */
public final class HostResolver {
    private static final HostResolver INSTANCE = new HostResolver();

    private HostResolver() {
    }

    public static HostResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String hostAndPath) {
        return "https://" + hostAndPath;
    }
}

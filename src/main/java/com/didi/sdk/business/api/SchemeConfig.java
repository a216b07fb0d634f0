package com.didi.sdk.business.api;

/**
 * The app's deep-link schemes: the old one, which the launcher takes, and the new one that
 * unknown links are re-sent in.
 */
public class SchemeConfig {

    private static final SchemeConfig INSTANCE = new SchemeConfig();

    public static SchemeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The bare scheme, without "://"; both values are fixed for the process.
     */
    public String getScheme() {
        return "peltelin";
    }

    public String getNewScheme() {
        return "peltelindriver";
    }
}

/*
 * Holds the host address that requests use, switchable at run time between two fixed values;
 * currentHostUrl starts at the default and keeps whichever value was set last.
 */
package com.sdk.poibase;

public class PoiHostConfig {
    private static final String defaultHostUrl = "https://poi-host.example";

    private static final String alternateHostUrl = "https://poi-alt-host.example";

    public static String currentHostUrl = defaultHostUrl;

    public static void useDefaultHost() {
        currentHostUrl = defaultHostUrl;
    }

    public static void useAlternateHost() {
        currentHostUrl = alternateHostUrl;
    }
}

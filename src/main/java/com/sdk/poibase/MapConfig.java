/*
 * Holds fixed SDK version and map-type strings, a debugBuild flag that the static initializer sets
 * to false, and a process-wide enabled switch that starts false and changes only through
 * setEnabled.
 */
package com.sdk.poibase;

public class MapConfig {
    public static final String sdkVersion = "1.0.2";
    public static final String defaultMapType = "map_default";
    public static final String legacySdkVersion = "1.0.1";
    public static final boolean debugBuild;

    private static boolean enabled = false;

    static {
        debugBuild = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        MapConfig.enabled = enabled;
    }

    public class StatusCodes {
        public static final int codeOne  = 310;
        public static final int codeTwo = 362;
        public static final int codeThree = 666;
    }
}

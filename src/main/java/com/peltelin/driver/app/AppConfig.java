package com.peltelin.driver.app;

import com.peltelin.driver.AppBuildConfig;

/**
 * The app's key (for the payment module) and build type.
 */
public class AppConfig {

    /**
     * The same key is returned for every build type.
     */
    private static final String APP_KEY = "peltelin-driver";

    public static String getAppKey() {
        return APP_KEY;
    }

    public static boolean isDebug() {
        return AppBuildConfig.debug;
    }
}

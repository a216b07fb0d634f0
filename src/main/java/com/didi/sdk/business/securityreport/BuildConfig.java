package com.didi.sdk.business.securityreport;

public final class BuildConfig {
    public static final String packageName = "com.didi.sdk.business.securityreport";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    public static final String moduleCode = "hh";
    public static final String flavorName = "armAll";
    public static final String variantName = "kfArmAll";
    public static final boolean debug = false;
    public static final String kfCode = "kf";
    public static final String buildType = "release";
    public static final String kfId = "kf";
}

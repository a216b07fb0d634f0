/*
 * Holds the SDK's constant names, file-name patterns and host strings, and builds config download
 * URLs from an app id, an optional version and a config type. The getters that take env return one
 * fixed constant whatever env is passed.
 */
package com.didi.mait.sdk.config;

import android.text.TextUtils;

/**
 * Mait SDK 全局配置
 */
public class MaitConfig {
    public static final String SDK_NAME = "mait";

    public static final String S3_CONFIG_ROOT = "https://cdn.example/mait/config/";
    public static final String S3_CONFIG_ROOT_TEST = "https://cdn.example/mait/config/";
    public static final String APP_KEY = SDK_NAME;
    /**
     * Format arguments are the app id and a version suffix that is either empty or an underscore
     * plus the version; the stable pattern takes the same two arguments.
     */
    public static final String CONFIG_FILE_FORMAT = "mait_%s_android%s.json";
    public static final String PREVIEW_CONFIG_FORMAT = "mait_%s_preview.json";
    public static final String STABLE_CONFIG_FORMAT = "mait_%s_android%s_stable.json";
    public static final String PACKAGES_FOLDER = "packages";
    public static final String PACKAGES_FOLDER_TEST = "packages";
    public static final String SUCCESS_FLAG_SUFFIX = ".SUCCESS";
    public static final String CONFIG_FILE_NAME = "config.json";

    public static final String STAR_HOST = "https://stats.example";
    public static final String STAR_HOST_TEST = "https://stats.example";
    public static final String UPLOAD_URL = "https://stats.example/upload/getPublicUrls.node";
    public static final String UPLOAD_URL_TEST = "https://stats.example/upload/getPublicUrls.node";

    public static final String NORMAL_MODE = "normal";
    public static final String LAZY_MODE = "lazy";
    public static final String PREVIEW_MODE = "preview";

    public static String getStarHost(int env) {
        return STAR_HOST;
    }

    public static String getUploadUrl(int env) {
        return UPLOAD_URL;
    }

    public static String getPackagesFolder(int env) {
        return PACKAGES_FOLDER;
    }

    public static String buildConfigUrl(String appId, String version, int type, int env) {
        // An empty or null version leaves the suffix empty, so appId demo with no version gives
        // mait_demo_android.json under the config root, while version 2.1 gives
        // mait_demo_android_2.1.json.
        String suffix = "";
        if (!TextUtils.isEmpty(version)) {
            suffix = "_" + version;
        }
        // 2：稳定版配置，3：预览配置，其余为普通配置
        switch (type) {
            case 2:
                return String.format(S3_CONFIG_ROOT + STABLE_CONFIG_FORMAT, appId, suffix);
            case 3:
                // Preview names take only the app id, so the version suffix built above has no
                // effect on this branch.
                return String.format(S3_CONFIG_ROOT + PREVIEW_CONFIG_FORMAT, appId);
            default:
                return String.format(S3_CONFIG_ROOT + CONFIG_FILE_FORMAT, appId, suffix);
        }
    }

}

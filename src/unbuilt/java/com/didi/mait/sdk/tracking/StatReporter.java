/*
 * Builds statistics request bodies for SDK lifecycle events: init, local and remote install,
 * remote download, current config, load, and module install, download and cancel. Each public
 * method collects the app id, the native version and, except for init, the static bundle version
 * plus event-specific fields into a map. It serializes that map with Gson into a JSON string, then
 * creates a base body carrying tracker name, user agent, OS type and event id and stores the
 * string under the attrs key. Statuses come either from the caller or from the DEFAULT_STATUS and
 * ERROR_STATUS pair, and all members are static.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StatReporter {
    public static final String STAR_HOST = "https://stats.example";
    private static final String STAT_ENDPOINT = "/golden/stat";
    /**
     * These final fields are assigned in the static block below rather than inline; each is
     * derived from the host or tracker id constants.
     */
    public static final String STAR_HOST_URL;
    private static final String STAT_URL_DEFAULT;
    private static final String STAT_URL_TEST;
    public static final String TRACKER_NAME;
    public static final String TRACKER_ID = "mait_tracker";
    private static final String SDK_EVENT_PREFIX = "tech_mait_sdk";
    private static final String INIT_EVENT = SDK_EVENT_PREFIX + "_init";
    private static final String LOCAL_INSTALL_EVENT = SDK_EVENT_PREFIX + "_local_install";
    private static final String REMOTE_DOWNLOAD_EVENT = SDK_EVENT_PREFIX + "_remote_download";
    private static final String REMOTE_INSTALL_EVENT = SDK_EVENT_PREFIX + "_remote_install";
    private static final String CUR_CONFIG_EVENT = SDK_EVENT_PREFIX + "_cur_config";
    private static final String LOAD_EVENT = SDK_EVENT_PREFIX + "_load";
    private static final String MODULE_INSTALL_EVENT = SDK_EVENT_PREFIX + "_module_install";
    private static final String MODULE_DOWNLOAD_EVENT = SDK_EVENT_PREFIX + "_module_download";
    private static final String MODULE_CANCEL_EVENT = SDK_EVENT_PREFIX + "_module_cancel_install";

    /**
     * Derived statuses: 0 when the needed config, module or success flag is present, -1 otherwise.
     */
    private static final int DEFAULT_STATUS = 0;
    private static final int ERROR_STATUS = -1;

    private static final String APP_ID_KEY = "app_id";
    private static final String NATIVE_VERSION_KEY = "native_version";
    private static final String STATIC_VERSION_KEY = "static_version";
    private static final String MODULES_KEY = "modules";
    private static final String STATUS_KEY = "status";
    private static final String MODULE_ID_KEY = "module_id";
    private static final String MODULE_VERSION_KEY = "module_version";
    private static final String URL_KEY = "url";

    static {
        // STAR_HOST is a compile-time constant, so it is already set when this block runs; the
        // default and test stat URLs come out identical, both the host followed by the stat
        // endpoint path.
        STAT_URL_DEFAULT = STAR_HOST + STAT_ENDPOINT;
        STAT_URL_TEST = STAR_HOST + STAT_ENDPOINT;
        STAR_HOST_URL = STAR_HOST;
        TRACKER_NAME = TRACKER_ID;
    }

    /**
     * 初始化埋点
     */
    public static void reportInit(String appId, String nativeVersion, int version, int env) {
        // Only the app id and native version go into attrs, so this event carries no bundle
        // version or status; env reaches only the base body.
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        String attrs = toJsonString(params);
        Map<String, Object> body = buildBaseParams(INIT_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    /**
     * 本地安装埋点
     */
    public static void reportLocalInstall(String appId, String nativeVersion, BundleConfig curConfig, BundleConfig preConfig, int status, int version, int env) {
        // Statuses -100 and -101 return before any map is built, so those outcomes produce no
        // body; every other status, including 0, continues.
        if (status == -100
                || status == -101) {
            return;
        }
        // The static version prefers preConfig: with curConfig at 5 and preConfig at 4 the value
        // is 4, and with both null it is the empty string.
        String cver = curConfig != null ? curConfig.version : "";
        if (preConfig != null) {
            cver = preConfig.version;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        params.put(STATUS_KEY, status);
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(LOCAL_INSTALL_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    /**
     * 拉取并下载离线包埋点
     */
    public static void reportRemoteDownload(String appId, String nativeVersion, BundleConfig config, int version, int env) {
        // A null config is reported with an empty version, an empty module list and ERROR_STATUS.
        String cver = config != null ? config.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        params.put(MODULES_KEY, describeModules(config));
        params.put(STATUS_KEY, config != null ? DEFAULT_STATUS : ERROR_STATUS);
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(REMOTE_DOWNLOAD_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    private static String describeModules(BundleConfig config) {
        // Joins modules as id:version pairs: modules (7, 1.0) and (9, 2.1) first build
        // 7:1.0,9:2.1, with a trailing comma, which the step below cuts to 7:1.0,9:2.1.
        String result = "";
        if (config != null && config.modules != null) {
            for (BundleConfig.Module m : config.modules) {
                result += m.id + ":" + m.version + ",";
            }
        }
        // Skipped when nothing was appended, so a null config, a null module list or an empty list
        // returns the empty string instead of failing on substring.
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 安装离线包埋点
     */
    public static void reportRemoteInstall(String appId, String nativeVersion, BundleConfig curConfig, BundleConfig preConfig, int status, int version, int env) {
        // Status -121 returns early with no body; other statuses are copied through unchanged.
        if (status == -121) {
            return;
        }
        String cver = curConfig != null ? curConfig.version : "";
        if (preConfig != null) {
            cver = preConfig.version;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        // Modules come from the same config that supplied the version, preConfig when present, so
        // the version and module list describe one config.
        params.put(MODULES_KEY, describeModules(preConfig != null ? preConfig : curConfig));
        params.put(STATUS_KEY, status);
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(REMOTE_INSTALL_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    /**
     * 当前配置埋点
     */
    public static void reportCurConfig(String appId, String nativeVersion, BundleConfig curConfig, int version, int env) {
        // Carries only identity and version: no modules and no status.
        String cver = curConfig != null ? curConfig.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(CUR_CONFIG_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    public static void reportLoad(String appId, String nativeVersion, BundleConfig curConfig, String loadUrl, BundleConfig.Module module, int version, int env) {
        String cver = curConfig != null ? curConfig.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        // A null module is recorded as id 0 with an empty version, and ERROR_STATUS marks it.
        params.put(MODULE_ID_KEY, module != null ? module.id : 0L);
        params.put(MODULE_VERSION_KEY, module != null ? module.version : "");
        params.put(STATUS_KEY, module != null ? DEFAULT_STATUS : ERROR_STATUS);
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(LOAD_EVENT, env);
        // The load URL sits in the top-level body beside attrs, while every other field lives
        // inside the attrs JSON.
        body.put(URL_KEY, loadUrl);
        body.put(ATTRS_KEY, attrs);
    }

    public static void reportModuleInstall(String appId, String nativeVersion, BundleConfig curConfig, BundleConfig.Module module, int status, int version, int env) {
        String cver = curConfig != null ? curConfig.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        params.put(MODULE_ID_KEY, module != null ? module.id : 0L);
        params.put(MODULE_VERSION_KEY, module != null ? module.version : "");
        // Status is the caller's value, not derived from the module.
        params.put(STATUS_KEY, status);
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(MODULE_INSTALL_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    /**
     * Takes the static version as a ready string instead of reading it from a config.
     */
    public static void reportModuleDownload(String appId, String nativeVersion, String cver, final BundleConfig.Module module, boolean success, int version, int env) {

        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        params.put(MODULE_ID_KEY, module != null ? module.id : 0L);
        params.put(MODULE_VERSION_KEY, module != null ? module.version : "");
        // success true gives 0 and false gives -1.
        params.put(STATUS_KEY, success ? DEFAULT_STATUS : ERROR_STATUS);
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(MODULE_DOWNLOAD_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    public static void reportModuleCancelInstall(String appId, String nativeVersion, BundleConfig curConfig,
                                                 BundleConfig.Module module, int version, int env) {
        String cver = curConfig != null ? curConfig.version : "";

        // This event has no status key at all.
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(NATIVE_VERSION_KEY, nativeVersion);
        params.put(STATIC_VERSION_KEY, cver);
        params.put(MODULE_ID_KEY, module != null ? module.id : 0L);
        params.put(MODULE_VERSION_KEY, module != null ? module.version : "");
        String attrs = toJsonString(params);

        Map<String, Object> body = buildBaseParams(MODULE_CANCEL_EVENT, env);
        body.put(ATTRS_KEY, attrs);
    }

    /**
     * Serializes any object with a new Gson instance; if Gson throws, the empty string is
     * returned, so attrs holds empty text rather than the call failing.
     */
    private static String toJsonString(Object bean) {
        String result = "";
        try {
            result = new Gson().toJson(bean);
        } catch (Exception e) {
        }
        return result;
    }
    ///////// 具备共通性的代码 //////////////////////////////////////////////////////////////////

    private static String starHost(int env) {
        String result = null;
        // The switch has only a default branch, so every env yields STAR_HOST; statUrl and
        // trackerName below work the same way.
        switch (env) {
            default:
                result = STAR_HOST;
        }
        return result;
    }

    private static String statUrl(int env) {
        String result = null;
        switch (env) {
            default:
                result = STAT_URL_DEFAULT;
        }
        return result;
    }

    private static String trackerName(int env) {
        String result = null;
        switch (env) {
            default:
                result = TRACKER_ID;
        }
        return result;
    }

    /**
     * Shared fields for every event body: the tracker name under pn, the user agent read from
     * Mait.userAgent at call time under ua, android under ot and the event id under e.
     */
    private static Map<String, Object> buildBaseParams(String eventId, int env) {
        Map<String, Object> body = new HashMap<>();
        body.put(TRACKER_NAME_KEY, trackerName(env));
        body.put(USER_AGENT_KEY, Mait.userAgent);
        body.put(OS_TYPE_KEY, OS_TYPE_VALUE);
        body.put(EVENT_ID_KEY, eventId);
        return body;
    }

    /**
     * Request headers declaring JSON content, with the star host as referer.
     */
    private static Map<String, String> buildHeaders(int env) {
        Map<String, String> map = new HashMap<>();
        map.put(CONTENT_TYPE_KEY, CONTENT_TYPE_VALUE);
        map.put(REFERER_KEY, starHost(env));
        return map;
    }

    /**
     * These short keys are compile-time constants, so being declared after the methods that use
     * them does not leave them null when those methods run.
     */
    private static final String TRACKER_NAME_KEY = "pn";
    private static final String USER_AGENT_KEY = "ua";
    private static final String OS_TYPE_KEY = "ot";
    private static final String ATTRS_KEY = "attrs";
    private static final String EVENT_ID_KEY = "e";

    private static final String OS_TYPE_VALUE = "android";

    private static final String CONTENT_TYPE_KEY = "Content-Type";
    private static final String REFERER_KEY = "referer";
    private static final String CONTENT_TYPE_VALUE = "application/json";
}

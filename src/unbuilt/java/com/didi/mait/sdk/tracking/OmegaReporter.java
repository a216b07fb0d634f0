/*
 * Reports SDK lifecycle events (init, local install, remote install, load, relaunch) by building a
 * fresh property map and sending it first to the listener registered for the app id in
 * EventDispatcher, then to OmegaSDK.trackEvent. The same map instance goes to both, so any change
 * the listener makes to it is what OmegaSDK receives. Only reportLoad can return early, when its
 * URL is empty, and then neither receiver is called.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaReporter {

    /**
     * All event names extend this prefix, so the init event is tech_mait_sdk_init.
     */
    public static final String SDK_EVENT_PREFIX = "tech_mait_sdk";

    public static final String INIT_EVENT = SDK_EVENT_PREFIX + "_init";
    public static final String LOAD_EVENT = SDK_EVENT_PREFIX + "_load";
    public static final String REMOTE_INSTALL_EVENT = SDK_EVENT_PREFIX + "_remote_install";
    public static final String LOCAL_INSTALL_EVENT = SDK_EVENT_PREFIX + "_local_install";
    public static final String RELAUNCH_EVENT = SDK_EVENT_PREFIX + "_relaunch";

    public static final String APP_ID_KEY = "app_id";
    public static final String APP_VERSION_KEY = "app_version";
    public static final String OLD_CONFIG_KEY = "old_config";
    public static final String CUR_CONFIG_KEY = "cur_config";
    public static final String TIME_COST_KEY = "time_cost";
    public static final String IS_LAST_APP_CRASH_KEY = "is_last_app_crash";
    public static final String ERROR_CODE_KEY = "error_code";
    public static final String URL_KEY = "url";
    public static final String IS_SUCCEED_KEY = "is_succeed";
    public static final String ENV_KEY = "env";
    public static final String IS_MANDATORY_KEY = "is_mandatory";
    public static final String ASSETS_DIR_KEY = "assets_dir";

    public static void reportInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> props = new HashMap<>();
        props.put(APP_ID_KEY, appId);
        props.put(APP_VERSION_KEY, appVersion);
        props.put(IS_LAST_APP_CRASH_KEY, isLastAppCrash);
        // Dispatch runs before OmegaSDK tracking; with no listener registered for the app id, only
        // the OmegaSDK call has an effect.
        EventDispatcher.dispatch(appId, INIT_EVENT, props);
        OmegaSDK.trackEvent(INIT_EVENT, props);
    }

    public static void reportLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig
            oldConfig, BundleConfig curConfig, int errCode, long timeCost) {
        Map<String, Object> props = new HashMap<>();
        props.put(APP_ID_KEY, appId);
        props.put(ASSETS_DIR_KEY, assetsDir);
        props.put(IS_LAST_APP_CRASH_KEY, isLastAppCrash);
        // Error code and time cost go in as boxed numbers, while the two config fields below are
        // turned into strings.
        props.put(ERROR_CODE_KEY, errCode);
        // String.valueOf turns a null config into the text null instead of throwing.
        props.put(OLD_CONFIG_KEY, String.valueOf(oldConfig));
        // When curConfig is null the old config is reported as current, so both fields show the
        // same config.
        props.put(CUR_CONFIG_KEY, String.valueOf(curConfig != null ? curConfig : oldConfig));
        props.put(TIME_COST_KEY, timeCost);
        EventDispatcher.dispatch(appId, LOCAL_INSTALL_EVENT, props);
        OmegaSDK.trackEvent(LOCAL_INSTALL_EVENT, props);

    }

    public static void reportRemoteInstall(String appId, String appVersion, BundleConfig oldConfig, BundleConfig
            curConfig, int env, int errCode, long timeCost) {
        Map<String, Object> props = new HashMap<>();
        props.put(APP_ID_KEY, appId);
        props.put(APP_VERSION_KEY, appVersion);
        props.put(ENV_KEY, env);
        props.put(ERROR_CODE_KEY, errCode);
        props.put(OLD_CONFIG_KEY, String.valueOf(oldConfig));
        props.put(CUR_CONFIG_KEY, String.valueOf(curConfig != null ? curConfig : oldConfig));
        // The mandatory flag is read only from a non-null curConfig; otherwise false is recorded.
        props.put(IS_MANDATORY_KEY, curConfig != null ? curConfig.isMandatory : false);
        props.put(TIME_COST_KEY, timeCost);
        EventDispatcher.dispatch(appId, REMOTE_INSTALL_EVENT, props);
        OmegaSDK.trackEvent(REMOTE_INSTALL_EVENT, props);
    }

    public static void reportLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long
            timeCost) {
        // A null or empty URL sends nothing at all, neither to the listener nor to OmegaSDK.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> props = new HashMap<>();
        props.put(APP_ID_KEY, appId);
        props.put(URL_KEY, url);
        props.put(IS_LAST_APP_CRASH_KEY, isLastAppCrash);
        props.put(IS_SUCCEED_KEY, isSucceed);
        props.put(TIME_COST_KEY, timeCost);
        EventDispatcher.dispatch(appId, LOAD_EVENT, props);
        OmegaSDK.trackEvent(LOAD_EVENT, props);
    }

    public static void reportRelaunch(String appId) {
        // Relaunch carries only the app id.
        Map<String, Object> props = new HashMap<>();
        props.put(APP_ID_KEY, appId);
        EventDispatcher.dispatch(appId, RELAUNCH_EVENT, props);
        OmegaSDK.trackEvent(RELAUNCH_EVENT, props);
    }
}

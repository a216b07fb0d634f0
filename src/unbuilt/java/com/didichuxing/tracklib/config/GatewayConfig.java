/*
 * Keeps process-wide gateway settings in static fields. They start from built-in defaults and are
 * overwritten by whichever init overload runs, with later calls replacing earlier values. The
 * ITrackerContext overload sets only the key and secret, while the IEnvContext overload also sets
 * the base URL. The setters ignore null input, and empty input for the URL, so a missing value
 * keeps the previous one.
 */
package com.didichuxing.tracklib.config;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

/**
 * 网关默认配置（basePath / appKey / appSecret）。
 */
public class GatewayConfig {
	private static final String DEFAULT_BASE_URL = "https://safety.tracker.example:443/gateway?";
	private static String baseUrl = DEFAULT_BASE_URL;
	private static String appKey = "";
	private static String appSecret = "";

	public static String getBaseUrl() { return baseUrl; }

	public static String getAppKey() { return appKey; }

	private static void setAppKey(String key) {
		if (key != null) { appKey = key;}
	}

	public static String getAppSecret() { return appSecret; }

	private static void setAppSecret(String secret) {
		if (secret != null) {appSecret = secret;}
	}

	private static void setBaseUrl(String basePath) {
		if (!TextUtils.isEmpty(basePath) ) {baseUrl = basePath;}
	}

	public static void init(ITrackerContext context) {
		if (context != null){
			setAppKey(context.getAppKey());
			setAppSecret(context.getAppSecret());
		}
	}
	public static void init(IEnvContext envContext) {
		if (envContext != null) {
			setAppKey(envContext.getAppKey());
			setAppSecret(envContext.getAppSecret());
			setBaseUrl(envContext.getUrlKop());
		}
	}
}

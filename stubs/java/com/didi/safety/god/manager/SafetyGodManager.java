// Stand-in of the device-safety SDK's entry: keeps what the app gives it; the safety module's own
// requests read the host and the callback from here.
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyParamsProvider;

public class SafetyGodManager {

    private static String host;
    private static int style;
    private static SafetyParamsProvider paramsProvider;
    private static SafetyGodCallback callback;

    public static void init(Context context, SafetyParamsProvider provider, String url, int uiStyle) {
        paramsProvider = provider;
        host = url;
        style = uiStyle;
    }

    public static void setCallback(SafetyGodCallback safetyGodCallback) {
        callback = safetyGodCallback;
    }

    public static String getHost() {
        return host;
    }

    public static SafetyGodCallback getCallback() {
        return callback;
    }
}

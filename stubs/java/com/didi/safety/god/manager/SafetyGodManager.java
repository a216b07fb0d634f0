// Stand-in of the device-safety SDK's entry: keeps the host and the callback that the app gives it;
// the safety module's own requests read them from here.
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyParamsProvider;

public class SafetyGodManager {

    private static String host;
    private static SafetyGodCallback callback;

    public static void init(Context context, SafetyParamsProvider provider, String url, int uiStyle) {
        host = url;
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

/*
 * Stand-in for the safety SDK's web opener: hands the URL to the host's callback registered with
 * SafetyGodManager.setCallback; with no callback, or no URL, it is only logged.
 */
package com.didi.safety.god.manager;

import android.text.TextUtils;
import android.util.Log;

import com.didi.safety.god.SafetyGodCallback;

public class WebOpener {
    public static void open(String url) {
        SafetyGodCallback callback = SafetyGodManager.getCallback();
        if (callback == null || TextUtils.isEmpty(url)) {
            Log.i("WebOpener", "not opened: " + url);
            return;
        }
        callback.openUrl(url);
    }
}

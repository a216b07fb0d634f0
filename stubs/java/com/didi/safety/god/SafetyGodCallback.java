// Stand-in of the device-safety SDK: the app's callback.
package com.didi.safety.god;

import org.json.JSONObject;

public interface SafetyGodCallback {
    void onResult(JSONObject result);

    void openUrl(String url);
}

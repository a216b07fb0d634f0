// Stand-in of the settings module's entry (its pages are not in the tree): keeps and logs the request.
package com.didi.sdk.business.core.setting.api;

import android.content.Context;
import android.util.Log;

public class SettingApi {

    private static final SettingApi INSTANCE = new SettingApi();

    private String lastRequest;

    public static SettingApi getInstance() {
        return INSTANCE;
    }

    public void openSettings(Context context) {
        lastRequest = "openSettings " + context;
        Log.i("SettingApi", lastRequest);
    }

    public String getLastRequest() {
        return lastRequest;
    }
}

// Stand-in of the order-mode settings module (its page is not in the tree): keeps and logs the request.
package com.didi.sdk.business.core.modesettings.api;

import android.util.Log;

public class ModeSettingsApi {

    private static final ModeSettingsApi INSTANCE = new ModeSettingsApi();

    private String lastRequest;

    public static ModeSettingsApi getInstance() {
        return INSTANCE;
    }

    public void open() {
        lastRequest = "open";
        Log.i("ModeSettingsApi", lastRequest);
    }

    public String getLastRequest() {
        return lastRequest;
    }
}

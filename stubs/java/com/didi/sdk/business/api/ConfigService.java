// Stand-in of the remote-config SDK: keeps its parameters and logs them; nothing is fetched.
package com.didi.sdk.business.api;

import android.util.Log;

public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    private ConfigParams params;

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public void init(ConfigParams params) {
        this.params = params;
        Log.i("ConfigService", "init " + params.builder.url + params.builder.path);
    }
}

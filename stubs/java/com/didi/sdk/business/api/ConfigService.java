// Stand-in of the remote-config SDK: logs its parameters; nothing is fetched.
package com.didi.sdk.business.api;

import android.util.Log;

public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public void init(ConfigParams params) {
        Log.i("ConfigService", "init " + params.builder.url + params.builder.path);
    }
}

// Stand-in of the upgrade SDK's entry: takes the app info; no upgrade check is run.
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

public class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(SimpleUpgradeConfigAdapter appInfo) {
    }
}

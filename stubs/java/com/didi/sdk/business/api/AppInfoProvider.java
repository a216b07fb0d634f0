// Stand-in of the upgrade SDK's lookup of a host-supplied app info: none is registered.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

public class AppInfoProvider {

    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public SimpleUpgradeConfigAdapter getAppInfo(Application app) {
        return null;
    }
}

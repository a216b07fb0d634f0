// Stand-in of the upgrade SDK's config adapter: the app overrides the host.
package com.didi.sdk.business.api.upgrade;

public class SimpleUpgradeConfigAdapter {

    public String getHost() {
        return "";
    }
}

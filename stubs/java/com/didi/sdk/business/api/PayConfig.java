// Stand-in of the payment SDK's config: what the app provides to it.
package com.didi.sdk.business.api;

public class PayConfig {

    public interface Provider {
        String getAppId();

        String getChannelCode();

        int getPlatformType();

        String getPayHost();
    }
}

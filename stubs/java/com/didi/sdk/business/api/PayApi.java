// Stand-in of the payment SDK's entry: keeps the app's provider; no payment is ever made (unpaid).
package com.didi.sdk.business.api;

public class PayApi {

    private static final PayApi INSTANCE = new PayApi();

    private PayConfig.Provider provider;

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public void setProvider(PayConfig.Provider provider) {
        this.provider = provider;
    }

    public PayConfig.Provider getProvider() {
        return provider;
    }
}

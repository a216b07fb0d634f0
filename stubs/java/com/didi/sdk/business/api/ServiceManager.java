// Stand-in of the location SDK's entry: takes the config; no location request is made.
package com.didi.sdk.business.api;

public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void register(ServiceConfig config) {
    }
}

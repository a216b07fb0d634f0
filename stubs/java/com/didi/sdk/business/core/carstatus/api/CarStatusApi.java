// Replacement of the car-status module's entry: "go online" sets the default provider online.
package com.didi.sdk.business.core.carstatus.api;

public class CarStatusApi {

    private static final CarStatusApi INSTANCE = new CarStatusApi();

    public static CarStatusApi getInstance() {
        return INSTANCE;
    }

    public void launch() {
        OnlineStateBusinessServiceProvider.getDefault().setOnline(true);
    }
}

/*
 * Registered through the SPI annotation as the ToggleServiceProvider, this class hands
 * initialisation, lifecycle and toggle lookups to the static Apollo client. init copies the
 * application context, app info, global params and user credentials from InitParams into Apollo.
 * It also installs a request handler built from the params' global-params getter. start and stop
 * only forward to Apollo. Each toggle method builds a new Toggle or ListenableToggle and keeps no
 * cache.
 */
package com.didi.sdk.foundation.apollo;

import com.didi.sdk.business.api.InitParams;
import com.didi.sdk.business.api.ToggleServiceProvider;
import com.didi.sdk.foundation.apollo.request.GlobalParamsRequestHandler;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = ToggleServiceProvider.class)
public class ApolloInitializer implements ToggleServiceProvider {

    @Override
    public void init(final InitParams initParams) {
        // Uses the application context rather than the Application itself, so Apollo holds no
        // narrower context.
        Apollo.init(initParams.getApplication().getApplicationContext());
        Apollo.setAppInfo(initParams.getAppInfo());
        Apollo.setGlobalParams(initParams.getGlobalParams());
        Apollo.setUserInfo(initParams.getUserId(), initParams.getUserToken());
        // The handler takes the getter rather than a fixed snapshot, so it can obtain global
        // params when each request is built.
        Apollo.setRequestHandler(new GlobalParamsRequestHandler(initParams.getGlobalParamsGetter()));
    }

    @Override
    public void start() {
        Apollo.start();
    }

    @Override
    public void stop() {
        Apollo.stop();
    }

    @Override
    public Toggle getToggle(String toggleName) {
        // The overloads without a default use false.
        return new Toggle(toggleName, false);
    }

    @Override
    public Toggle getToggle(String toggleName, boolean defaultValue) {
        return new Toggle(toggleName, defaultValue);
    }

    @Override
    public ListenableToggle getToggleWithListener(
            String toggleName, OnToggleChangedListener listener) {
        // The listener goes to the toggle object, so a second call with the same name creates a
        // second, separate listener holder.
        return new ListenableToggle(toggleName, false, listener);
    }

    @Override
    public ListenableToggle getToggleWithListener(
            String toggleName,
            boolean defaultValue,
            OnToggleChangedListener listener) {
        return new ListenableToggle(toggleName, defaultValue, listener);
    }
}

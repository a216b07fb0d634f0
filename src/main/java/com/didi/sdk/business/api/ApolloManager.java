/*
 * init keeps the config and starts the toggle provider with the driver's id and token, a snapshot
 * of the custom params and the function that yields them. refresh later re-reads that function
 * into Apollo's global params and starts the provider again, so it relies on init having stored
 * the config. getToggle adapts an Apollo toggle to ApolloProvider's interfaces.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

import java.util.Map;

/**
 * Starts the remote toggles through the registered ToggleServiceProvider and hands out toggles
 * read from the one toggle store.
 */
public class ApolloManager {

    private static final ApolloManager INSTANCE = new ApolloManager();

    private ApolloConfig config;

    public static ApolloManager getInstance() {
        return INSTANCE;
    }

    public void init(ApolloConfig config) {
        this.config = config;
        DriverInfoService driver = DriverInfoService.getInstance();
        ToggleServiceProvider provider = ToggleServiceProvider.getInstance();
        // customParams is invoked once for the starting snapshot and is also passed as the getter,
        // so later requests see fresh values; appInfo is left null.
        provider.init(new InitParams(config.application, null, config.customParams.invoke(),
                driver.getDriverId(), driver.getToken(), config.customParams));
        provider.start();
    }

    /** Re-reads the custom params into the global params and requests the toggles again. */
    public void refresh() {
        // Before init there is no config, so a refresh does nothing.
        if (config == null) {
            return;
        }
        Map<String, Object> params = config.customParams.invoke();
        Apollo.setGlobalParams(params);
        ToggleServiceProvider.getInstance().start();
    }

    public ApolloProvider.IToggle getToggle(String name) {
        final com.didichuxing.apollo.sdk.IToggle toggle = Apollo.getToggle(name);
        return new ApolloProvider.IToggle() {
            @Override
            public boolean isEnabled() {
                return toggle.allow();
            }

            @Override
            public ApolloProvider.IExperiment getExperiment() {
                final com.didichuxing.apollo.sdk.IExperiment experiment = toggle.getExperiment();
                if (experiment == null) {
                    return null;
                }
                return (key, defaultValue) -> {
                    Object value = experiment.getParam(key, (Object) defaultValue);
                    // Only numeric values count: a stored 2.7 gives 2, while a string "3" gives
                    // defaultValue.
                    return value instanceof Number ? ((Number) value).intValue() : defaultValue;
                };
            }
        };
    }
}

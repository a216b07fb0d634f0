/*
 * The Builder collects the application, the type and the callback, but only the callback is
 * carried into the built config.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * A module's registration with ServiceProviderHolder: its type and the callback run on init.
 */
public class ServiceInitConfig {

    final Callback callback;

    ServiceInitConfig(Builder builder) {
        // Null when the builder's callback was never set.
        callback = builder.callback;
    }

    /**
     * Has a single method, so a lambda can serve as the init callback.
     */
    public interface Callback {
        void onInit();
    }

    public static class Builder {
        private Application application;
        private int type;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public ServiceInitConfig build() {
            return new ServiceInitConfig(this);
        }
    }
}

// Stand-in of the location SDK's config: kept as given.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

public class ServiceConfig {

    final Callback callback;

    ServiceConfig(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        CityProvider getCityProvider();

        boolean isOnline();

        boolean isServing();

        interface CityProvider {
            boolean isSecure();

            String getHost();

            String getPath();

            long getInterval();
        }
    }

    public static class Builder {
        private Application application;
        private SourceType sourceType;
        private String tag;
        private boolean enabled;
        private String key;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public ServiceConfig build() {
            return new ServiceConfig(callback);
        }
    }
}

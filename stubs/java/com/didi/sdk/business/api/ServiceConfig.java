// Stand-in of the location SDK's config: no location request is made, so nothing in it is read.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

public class ServiceConfig {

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
        public Builder setApplication(Application application) {
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            return this;
        }

        public Builder setKey(String key) {
            return this;
        }

        public Builder setCallback(Callback callback) {
            return this;
        }

        public ServiceConfig build() {
            return new ServiceConfig();
        }
    }
}

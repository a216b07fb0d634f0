// Stand-in of the remote-config SDK's parameters: kept as given.
package com.didi.sdk.business.api;

import android.app.Application;

public class ConfigParams {

    final Builder builder;

    ConfigParams(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        Application app;
        String url;
        String path;
        String host;
        int appId;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public ConfigParams build() {
            return new ConfigParams(this);
        }
    }
}

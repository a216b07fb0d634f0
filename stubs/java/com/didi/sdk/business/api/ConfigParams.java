// Stand-in of the remote-config SDK's parameters: the URL and path are kept.
package com.didi.sdk.business.api;

import android.app.Application;

public class ConfigParams {

    final Builder builder;

    ConfigParams(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        String url;
        String path;

        public Builder setApp(Application app) {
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
            return this;
        }

        public Builder setAppId(int appId) {
            return this;
        }

        public ConfigParams build() {
            return new ConfigParams(this);
        }
    }
}

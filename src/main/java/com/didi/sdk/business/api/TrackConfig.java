/*
 * Collects an application, two hosts and a ParamProvider through a chained Builder, then wraps
 * that builder in a TrackConfig.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What AnalyticsApi.setConfig keeps: the app, the hosts and the common params.
 */
public class TrackConfig {

    /**
     * The config holds the builder object itself, not a copy, so setter calls on the builder after
     * build() change what this config holds.
     */
    private final Builder builder;

    TrackConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Supplies the common values as strings; none of these getters is called in this file.
     */
    public interface ParamProvider {
        String getCompanyId();

        String getPackageName();

        String getVirtualPackageName();

        String getExtra();
    }

    public static class Builder {
        private Application application;
        private String host;
        private String omegaHost;
        private ParamProvider paramProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder setParamProvider(ParamProvider paramProvider) {
            this.paramProvider = paramProvider;
            return this;
        }

        public TrackConfig build() {
            return new TrackConfig(this);
        }
    }
}

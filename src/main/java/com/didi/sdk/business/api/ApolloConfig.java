/*
 * Carries the toggle start-up settings from the Builder into package-private fields that
 * ApolloManager reads. Each setter returns the builder so calls chain, and build copies whatever
 * was set, leaving unset fields null.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * What ApolloManager.init needs: the application, the toggle server and the custom request params.
 */
public class ApolloConfig {

    final Application application;
    final String baseUrl;
    final String namespace;
    /**
     * Invoked rather than read once, both when ApolloManager starts and on each refresh, so every
     * call can yield the current values.
     */
    final Function0<Map<String, Object>> customParams;

    ApolloConfig(Builder builder) {
        application = builder.application;
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        customParams = builder.customParams;
    }

    public static class Builder {
        private Application application;
        private String baseUrl;
        private String namespace;
        private Function0<Map<String, Object>> customParams;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setCustomParams(Function0<Map<String, Object>> customParams) {
            this.customParams = customParams;
            return this;
        }

        /**
         * Nothing is checked here, so a missing customParams only fails when ApolloManager.init
         * invokes it.
         */
        public ApolloConfig build() {
            return new ApolloConfig(this);
        }
    }
}

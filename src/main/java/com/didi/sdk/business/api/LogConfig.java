/*
 * Each Builder setter stores one value and returns the builder for chaining. build wraps the
 * builder itself rather than copying its fields.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import kotlin.jvm.functions.Function1;

/**
 * What LogService.init keeps: the app, its version, the upload URL, the driver and the crash
 * message provider.
 */
public class LogConfig {

    /**
     * Held by reference, so setters called on the same builder after build still change what this
     * config holds.
     */
    private final Builder builder;

    LogConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private Application app;
        private String appVersion;
        private String uploadUrl;
        private String driverId;
        private String phone;
        /**
         * Maps a Throwable to the crash message text.
         */
        private Function1<Throwable, String> crashMessageProvider;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setDriverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setCrashMessageProvider(Function1<Throwable, String> provider) {
            this.crashMessageProvider = provider;
            return this;
        }

        /**
         * Nothing is checked here; values never set stay null.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}

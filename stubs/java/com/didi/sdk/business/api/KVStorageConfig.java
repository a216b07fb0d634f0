// Stand-in of the key-value storage SDK's config: the mode and the preferences option are kept.
package com.didi.sdk.business.api;

import android.app.Application;

public class KVStorageConfig {

    final int mode;
    final boolean optimizeSharedPreferences;

    KVStorageConfig(int mode, boolean optimizeSharedPreferences) {
        this.mode = mode;
        this.optimizeSharedPreferences = optimizeSharedPreferences;
    }

    public int getMode() {
        return mode;
    }

    public boolean getOptimizeSharedPreferences() {
        return optimizeSharedPreferences;
    }

    public static class Builder {
        private int mode;
        private boolean optimize;

        public Builder setApp(Application app) {
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setOptimizeSharedPreferences(boolean optimize) {
            this.optimize = optimize;
            return this;
        }

        public KVStorageConfig build() {
            return new KVStorageConfig(mode, optimize);
        }
    }
}

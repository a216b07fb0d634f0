// Stand-in of the key-value storage SDK's config: the mode, the storage switch and the preferences option are kept.
package com.didi.sdk.business.api;

import android.app.Application;

public class KVStorageConfig {

    final int mode;
    final boolean switchToMMKV;
    final boolean optimizeSharedPreferences;

    KVStorageConfig(int mode, boolean switchToMMKV, boolean optimizeSharedPreferences) {
        this.mode = mode;
        this.switchToMMKV = switchToMMKV;
        this.optimizeSharedPreferences = optimizeSharedPreferences;
    }

    public int getMode() {
        return mode;
    }

    public boolean getSwitchToMMKV() {
        return switchToMMKV;
    }

    public boolean getOptimizeSharedPreferences() {
        return optimizeSharedPreferences;
    }

    public static class Builder {
        private int mode;
        private boolean switchToMMKV;
        private boolean optimize;

        public Builder setApp(Application app) {
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setSwitchToMMKV(boolean switchToMMKV) {
            this.switchToMMKV = switchToMMKV;
            return this;
        }

        public Builder setOptimizeSharedPreferences(boolean optimize) {
            this.optimize = optimize;
            return this;
        }

        public KVStorageConfig build() {
            return new KVStorageConfig(mode, switchToMMKV, optimize);
        }
    }
}

/*
 * Process-wide singleton that holds one replaceable KeyListProvider. The nested holder class
 * creates the instance on the first getInstance call. getProvider returns null until setProvider
 * has been called.
 */
package com.didi.sdk.fiftyeightypuryqwx;

public class AppConfig {

    private KeyListProvider provider;

    private AppConfig() {
    }

    public static final AppConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public KeyListProvider getProvider() {
        return provider;
    }

    public void setProvider(KeyListProvider provider) {
        this.provider = provider;
    }

    private static class InstanceHolder {
        private static final AppConfig INSTANCE = new AppConfig();
    }
}

// Stand-in of the key-value storage SDK: keeps its config (the app reads and writes no key through it).
package com.didi.sdk.business.api;

public class KVStorageService {

    private static final KVStorageService INSTANCE = new KVStorageService();

    private KVStorageConfig config;

    public static KVStorageService getInstance() {
        return INSTANCE;
    }

    public void init(KVStorageConfig config) {
        this.config = config;
    }

    public KVStorageConfig getConfig() {
        return config;
    }
}

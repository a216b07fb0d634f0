// Stand-in of the map SDK's entry (the map renderer is not rebuilt): takes its config.
package com.didi.sdk.business.api;

public class MapService {

    private static final MapService INSTANCE = new MapService();

    public static MapService getInstance() {
        return INSTANCE;
    }

    public void init(MapInitConfig config) {
    }
}

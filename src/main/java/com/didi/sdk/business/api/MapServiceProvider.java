package com.didi.sdk.business.api;

/** Map models: a point of interest and navigation info (no member is read). */
public interface MapServiceProvider {

    class Poi {
    }

    class NavInfo {
    }
}

/*
 * Receives a picked location; only onPoiPicked must be implemented, since interception defaults to
 * off.
 */
package com.sdk.poibase;

import android.content.Context;

public interface PoiManagerCallback {
    void onPoiPicked(Context context, double lat, double lng, String cityId);

    default boolean isInterceptEnabled() {
        return false;
    }
}

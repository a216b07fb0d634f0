package com.didi.sdk.tools.utils;

import android.location.Location;

/**
 * Distances between coordinates.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /** The distance in metres between (lat1, lng1) and (lat2, lng2). */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // distanceBetween writes the metres into results[0] as a float, so the result has float
        // precision.
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}

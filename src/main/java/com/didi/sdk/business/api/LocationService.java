/*
 * The city getters return fixed values. The location is read on each call from the system's last
 * known fixes, with GPS preferred over the network provider.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The driver's last known location, and the city (no request sets it here: 0, ""). */
public final class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public int getCityId() {
        return 0;
    }

    public String getCityName() {
        return "";
    }

    /** The last known GPS location, else the network one, else null. */
    public Location getLastLocation() {
        Context ctx = ContextProviderService.getInstance().getContext();
        // Before ContextProviderService.init there is no context, so there is no location.
        if (ctx == null) {
            return null;
        }
        LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public double getLatitude() {
        Location location = getLastLocation();
        // With no fix the result is 0.0. Each getter reads the fixes anew, so a latitude and a
        // longitude may come from different fixes.
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        Location location = getLastLocation();
        return location != null ? location.getLongitude() : 0.0;
    }
}

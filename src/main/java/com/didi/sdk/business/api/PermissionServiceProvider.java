/*
 * Declares the getter for the location permission, the Permission value that groups manifest
 * permission names, and the callback told of a grant or a denial.
 */
package com.didi.sdk.business.api;

import android.Manifest;

/**
 * The runtime permissions the app asks for.
 */
public interface PermissionServiceProvider {

    Permission getLocationPermission();

    class Permission {
        /**
         * Holds both the fine and the coarse location permission names.
         */
        public static final Permission LOCATION = new Permission(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        private final String[] names;

        public Permission(String... names) {
            // The varargs array is kept as passed, and getNames returns that same array.
            this.names = names;
        }

        public String[] getNames() {
            return names;
        }
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }
}

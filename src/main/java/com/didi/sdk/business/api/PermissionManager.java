package com.didi.sdk.business.api;

/**
 * The permission request and the callback that receives its grant.
 */
public class PermissionManager {

    public static class PermissionRequest {
    }

    public interface PermissionCallback {
        void onGranted(PermissionRequest request);
    }
}

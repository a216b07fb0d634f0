// Stand-in for the foundation SDK's permission check: the phone permissions that a secure call needs.
package com.didi.sdk.foundation.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.peltelin.driver.app.DriverApp;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean hasPermission() {
        Context context = DriverApp.getContext();
        return context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}

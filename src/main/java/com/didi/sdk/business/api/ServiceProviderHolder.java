/*
 * Holds one shared instance that runs module init callbacks at registration, answers permission
 * requests and opens the app-details settings page. A permission request first checks every name
 * against the shared context and answers at once when all are held. Otherwise it parks the
 * permission and its callback in pending under a fresh request code and asks the system through
 * the top activity. The result call looks that code up, takes the entry out and calls exactly one
 * of onGranted or onDenied.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.BaseRawActivity;

/**
 * Runs the registered modules' init callbacks, asks for runtime permissions on the top activity
 * (BaseRawActivity routes the results back here) and opens the app's system settings page.
 */
public class ServiceProviderHolder {

    private static final ServiceProviderHolder INSTANCE = new ServiceProviderHolder();

    private final PermissionServiceProvider permissionService = () -> PermissionServiceProvider.Permission.LOCATION;
    private final SparseArray<Object[]> pending = new SparseArray<>();
    /**
     * Codes start at 0x100 and rise by one per system request, so the first request uses 256 and
     * the next uses 257.
     */
    private int nextRequestCode = 0x100;

    public static ServiceProviderHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Calls the config's init callback at once, on the caller's thread; the config itself is not
     * kept, and a null callback is skipped.
     */
    public void register(ServiceInitConfig config) {
        if (config.callback != null) {
            config.callback.onInit();
        }
    }

    public PermissionServiceProvider getPermissionService() {
        return permissionService;
    }

    public void requestPermission(PermissionServiceProvider.Permission permission,
                                  PermissionServiceProvider.RequestCallback callback) {
        Context context = ContextProviderService.getInstance().getContext();
        boolean granted = true;
        // An empty name list leaves granted true, so the callback hears onGranted without any
        // system prompt.
        for (String name : permission.getNames()) {
            granted &= ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted(permission);
            return;
        }
        Activity top = BaseRawActivity.getTopActivity();
        // The system dialog needs a live activity; with none on top, or one that is not a
        // FragmentActivity, the request ends as denied without asking.
        if (!(top instanceof FragmentActivity)) {
            callback.onDenied(permission);
            return;
        }
        int requestCode = nextRequestCode++;
        // Stored before asking, so the entry already exists when the result comes back.
        pending.put(requestCode, new Object[]{permission, callback});
        ActivityCompat.requestPermissions(top, permission.getNames(), requestCode);
    }

    /** Called by BaseRawActivity with the answer to a request made above. */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Object[] request = pending.get(requestCode);
        if (request == null) {
            return;
        }
        // Removed before the callback runs, so a second result for the same code is dropped by the
        // null check above.
        pending.remove(requestCode);
        PermissionServiceProvider.Permission permission = (PermissionServiceProvider.Permission) request[0];
        PermissionServiceProvider.RequestCallback callback = (PermissionServiceProvider.RequestCallback) request[1];
        // Starting from length > 0 makes an empty result array, as when the request is cancelled,
        // count as denied; a mixed array such as [GRANTED, DENIED] also ends as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted(permission);
        } else {
            callback.onDenied(permission);
        }
    }

    public void openPermissionSetting(Activity activity, String tips) {
        Context context = activity != null ? activity : ContextProviderService.getInstance().getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // A non-activity context can start an activity only in a new task, so the flag is added
        // just in that case.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

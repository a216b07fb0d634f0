/*
 * Opens the overlay-permission settings page for this app's package. It starts the page from the
 * given activity or, when that is null, from the shared context.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * The floating assistant window: opens the system page that allows drawing over other apps.
 */
public class AssistantWindowApi {

    private static final AssistantWindowApi INSTANCE = new AssistantWindowApi();

    public static AssistantWindowApi getInstance() {
        return INSTANCE;
    }

    public void openSystemSetting(Activity activity) {
        Context context = activity != null ? activity : ContextProviderService.getInstance().getContext();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // A non-activity context can start an activity only in a new task, so the flag is added
        // just in that case.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

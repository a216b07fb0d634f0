package com.didi.sdk.foundation.tools;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Whether the app may post notifications, and the system page that changes it.
 */
public class NotificationHelper {

    /**
     * Reads the app-wide switch through the context ContextProviderService holds, not a caller's
     * context.
     */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ContextProviderService.getInstance().getContext())
                .areNotificationsEnabled();
    }

    /** Opens the app's notification settings; runs the fallback when that page cannot be opened. */
    public static void openNotificationSettings(Activity activity, Runnable fallback) {
        // With no activity for this action, startActivity throws ActivityNotFoundException, a
        // RuntimeException, and the fallback runs instead.
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            fallback.run();
        }
    }
}

package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of the app's own settings.
 */
public class SettingsPageService {

    private static final SettingsPageService INSTANCE = new SettingsPageService();

    public static SettingsPageService getInstance() {
        return INSTANCE;
    }

    public void open(Activity activity, String title) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}

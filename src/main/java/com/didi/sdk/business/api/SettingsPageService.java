package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * Opens the system page of the app's own settings.
 */
public class SettingsPageService {

    private static final SettingsPageService INSTANCE = new SettingsPageService();

    public static SettingsPageService getInstance() {
        return INSTANCE;
    }

    /**
     * The title is passed as the tips; the page opened is the app's details settings.
     */
    public void open(Activity activity, String title) {
        ServiceProviderHolder.getInstance().openPermissionSetting(activity, title);
    }
}

package com.didi.sdk.business.api;

import android.app.Activity;

import com.didi.sdk.business.view.BaseRawActivity;

/**
 * Reads the app's one top-activity registry, that of {@link BaseRawActivity}.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public boolean isTopActivity(Activity activity) {
        // The null check keeps a null activity from matching when no activity is tracked and
        // getTopActivity returns null.
        return activity != null && activity == BaseRawActivity.getTopActivity();
    }
}

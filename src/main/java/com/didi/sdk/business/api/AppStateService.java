package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether the app is in the foreground: counts started activities through the lifecycle callbacks
 * that the start registers.
 */
public class AppStateService implements Application.ActivityLifecycleCallbacks {

    private static final AppStateService INSTANCE = new AppStateService();

    private int startedCount;

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    /** Counts the activities of a new process: none is started yet. */
    public void register(Application app) {
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAppForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

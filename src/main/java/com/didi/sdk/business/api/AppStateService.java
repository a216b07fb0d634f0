package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app is in the foreground: counts started activities through the lifecycle callbacks
 * that the start registers.
 */
public class AppStateService implements AppStateServiceProvider, Application.ActivityLifecycleCallbacks {

    private static final AppStateService INSTANCE = new AppStateService();

    /**
     * Copy-on-write lets a listener add another during notification without a
     * ConcurrentModificationException.
     */
    private final List<ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Not synchronized; lifecycle callbacks arrive on the main thread.
     */
    private int startedCount;

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    /** Counts the activities of a new process: none is started and nothing listens yet. */
    public void register(Application app) {
        startedCount = 0;
        listeners.clear();
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAppForeground() {
        return startedCount > 0;
    }

    /** Called with 1 when the first activity starts and 0 after the last one stops. */
    public void addForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(int state) {
        for (ForegroundStateChangeListener listener : listeners) {
            listener.onForegroundStateChanged(state);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 notifies; a second started activity is silent.
        if (++startedCount == 1) {
            notifyListeners(1);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when stops outnumber starts, as for
        // activities started before register.
        if (startedCount > 0 && --startedCount == 0) {
            notifyListeners(0);
        }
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

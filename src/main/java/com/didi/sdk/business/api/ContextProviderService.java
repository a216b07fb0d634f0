/*
 * Holds the Application set by init, which getContext and getAppContext both return, and finds the
 * top activity through BaseRawActivity.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.BaseRawActivity;

/** The application context, given by the start, and the top activity. */
public final class ContextProviderService {

    private static final ContextProviderService INSTANCE = new ContextProviderService();
    /**
     * Null until init, so any caller that reads the context before start-up gets null.
     */
    private Application application;

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    /** Called first by the start. */
    public void init(Application app) {
        application = app;
    }

    public Context getContext() {
        return application;
    }

    public Context getAppContext() {
        return application;
    }

    public Activity getCurrentActivity() {
        return BaseRawActivity.getTopActivity();
    }

    public FragmentActivity getActivity() {
        Activity top = getCurrentActivity();
        // Null when no activity is on top or the top one is not a FragmentActivity.
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}

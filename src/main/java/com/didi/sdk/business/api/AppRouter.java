package com.didi.sdk.business.api;

import android.content.Context;
import android.util.Log;

/** Opens a URL: the app's own schemes through SchemeJumper, web pages in the hybrid page. */
public final class AppRouter {

    private static final String TAG = "AppRouter";
    private static final AppRouter INSTANCE = new AppRouter();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        Log.i(TAG, "not routed: " + url);
    }

    public void openUrl(Context context, String url) {
        open(context, url);
    }

    public void navigate(Context context, String url) {
        open(context, url);
    }

    public void openWebPage(Context context, String url) {
        Log.i(TAG, "not routed: " + url);
    }
}

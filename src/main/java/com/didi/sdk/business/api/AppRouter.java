/*
 * open reads the URL's scheme and picks a route; openUrl and navigate only call open.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.didi.sdk.foundation.hybrid.HybridLauncher;
import com.peltelin.driver.SchemeJumper;

/** Opens a URL: the app's own schemes through SchemeJumper, web pages in the hybrid page. */
public final class AppRouter {

    private static final String TAG = "AppRouter";
    private static final AppRouter INSTANCE = new AppRouter();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        // A null or empty URL gives no scheme, which matches no branch and is only logged.
        Uri uri = url == null || url.isEmpty() ? null : Uri.parse(url);
        String scheme = uri != null ? uri.getScheme() : null;
        SchemeConfig schemes = SchemeConfig.getInstance();
        if (schemes.getScheme().equals(scheme) || schemes.getNewScheme().equals(scheme)) {
            SchemeJumper.getInstance().processUri(context, uri);
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            openWebPage(context, url);
        } else {
            // Anything else, such as tel:123, is logged and dropped.
            Log.i(TAG, "not routed: " + url);
        }
    }

    public void openUrl(Context context, String url) {
        open(context, url);
    }

    public void navigate(Context context, String url) {
        open(context, url);
    }

    public void openWebPage(Context context, String url) {
        // The page opens with an empty title and the full URL in its options.
        HybridLauncher.launch(context, "", new WebParams.Options.Builder().setUrl(url).build());
    }
}

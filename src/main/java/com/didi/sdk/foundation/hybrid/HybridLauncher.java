package com.didi.sdk.foundation.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.WebParams;

/**
 * Opens a web page: the embedded web container is not in the tree, so the page goes to the
 * system's viewer of its URL.
 */
public class HybridLauncher {

    public static void launch(Context context, String id, WebParams.Options options) {
        // Uri.parse accepts any text; if no app can view the URL, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(options.getUrl()));
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Shows the text as a short toast over the given activity. Toast needs a thread with a Looper,
 * normally the main thread.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages shown over an activity.
 */
public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}

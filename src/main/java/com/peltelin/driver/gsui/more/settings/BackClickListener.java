package com.peltelin.driver.gsui.more.settings;

import android.app.Activity;
import android.view.View;

/**
 * A title bar's back button: finishes its activity.
 */
public class BackClickListener implements View.OnClickListener {

    /**
     * Kept for the listener's lifetime; each click finishes it.
     */
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

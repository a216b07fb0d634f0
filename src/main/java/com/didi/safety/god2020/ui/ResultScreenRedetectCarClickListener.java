/*
 * ResultScreen counterpart of RedetectCarClickListener; it switches the screen's helper to step 8
 * without finishing the activity.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class ResultScreenRedetectCarClickListener implements View.OnClickListener {
    final ResultScreen screen;

    ResultScreenRedetectCarClickListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.screen.helper, 8);
    }
}

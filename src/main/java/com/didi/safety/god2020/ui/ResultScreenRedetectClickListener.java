/*
 * ResultScreen counterpart of RedetectClickListener; it switches the screen's helper to step 6 and
 * leaves the activity running.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class ResultScreenRedetectClickListener implements View.OnClickListener {
    final ResultScreen screen;

    ResultScreenRedetectClickListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.screen.helper, 6);
    }
}

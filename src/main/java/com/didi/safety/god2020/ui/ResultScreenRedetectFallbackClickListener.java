/*
 * ResultScreen counterpart of RedetectFallbackClickListener; a click only switches the screen's
 * helper to step 7.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class ResultScreenRedetectFallbackClickListener implements View.OnClickListener {
    final ResultScreen screen;

    ResultScreenRedetectFallbackClickListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.screen.helper, 7);
    }
}

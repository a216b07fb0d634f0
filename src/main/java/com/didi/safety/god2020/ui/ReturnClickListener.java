/*
 * Return action for a ResultScreen that hands the whole click to the screen helper's
 * finishWithResult().
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
    final ResultScreen screen;

    ReturnClickListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.helper.finishWithResult();
    }
}

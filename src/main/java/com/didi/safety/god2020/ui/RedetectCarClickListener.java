/*
 * Redetect action bound for code 100011; it leaves the activity open and asks VinCheckHelper to
 * switch the helper to step 8.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class RedetectCarClickListener implements View.OnClickListener {
    final X1RuleCheckCallback callback;

    RedetectCarClickListener(X1RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.callback.clickListener.helper, 8);
    }
}

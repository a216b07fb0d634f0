/*
 * Redetect action bound to the primary button for code 100010; unlike the other redetect
 * listeners, it switches the helper to step 7.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class RedetectFallbackClickListener implements View.OnClickListener {
    final X1RuleCheckCallback callback;

    RedetectFallbackClickListener(X1RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.callback.clickListener.helper, 7);
    }
}

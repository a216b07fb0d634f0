/*
 * VinAnalyzeCallback installs this after a VIN analysis succeeds; a click switches the helper
 * reached through that callback to step 5.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class RetakeClickListener implements View.OnClickListener {
    final VinAnalyzeCallback callback;

    RetakeClickListener(VinAnalyzeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.callback.clickListener.helper, 5);
    }
}

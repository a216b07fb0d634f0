package com.didi.safety.god2020.ui;

import android.view.View;

/**
 * Result-screen version of the fallback redetect; moves the helper to step 7.
 */
class RedetectFallbackAltClickListener implements View.OnClickListener {
    final ResultClickListener clickListener;

    RedetectFallbackAltClickListener(ResultClickListener nVar) {
        this.clickListener = nVar;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.clickListener.helper, 7);
    }
}

package com.didi.safety.god2020.ui;

import android.view.View;

/**
 * Result-screen version of redetect; moves the helper to step 6.
 */
class RedetectAltClickListener implements View.OnClickListener {
    final ResultClickListener clickListener;

    RedetectAltClickListener(ResultClickListener nVar) {
        this.clickListener = nVar;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.clickListener.helper, 6);
    }
}

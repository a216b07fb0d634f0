package com.didi.safety.god2020.ui;

import android.view.View;

/**
 * Result-screen version of car redetect; moves the helper to step 8.
 */
class RedetectCarAltClickListener implements View.OnClickListener {
    final ResultClickListener clickListener;

    RedetectCarAltClickListener(ResultClickListener nVar) {
        this.clickListener = nVar;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.switchStep(this.clickListener.helper, 8);
    }
}

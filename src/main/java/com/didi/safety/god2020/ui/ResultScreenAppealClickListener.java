package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.manager.ResultNotifier;

/**
 * Result-screen version of the appeal action; finishes and sends result 105.
 */
class AppealAltClickListener implements View.OnClickListener {
    final ResultClickListener clickListener;

    AppealAltClickListener(ResultClickListener nVar) {
        this.clickListener = nVar;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.clickListener.helper, "CARAPPEALING");
        this.clickListener.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(105, "车型申诉中");
    }
}

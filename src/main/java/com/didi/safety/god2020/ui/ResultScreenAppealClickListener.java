/*
 * Same outcome as AppealClickListener, but driven from a ResultScreen: it tracks CARAPPEALING
 * through the screen's helper, finishes that helper's activity and reports 105.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.manager.ResultNotifier;

class ResultScreenAppealClickListener implements View.OnClickListener {
    final ResultScreen screen;

    ResultScreenAppealClickListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.screen.helper, "CARAPPEALING");
        this.screen.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(105, "车型申诉中");
    }
}

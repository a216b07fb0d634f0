/*
 * Appeal action that X1RuleCheckCallback binds for rejection code 100010: it tracks a CARAPPEALING
 * click, finishes the helper's activity, then reports result 105 through ResultNotifier.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.manager.ResultNotifier;

class AppealClickListener implements View.OnClickListener {
    final X1RuleCheckCallback callback;

    AppealClickListener(X1RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.callback.clickListener.helper, "CARAPPEALING");
        this.callback.clickListener.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(105, "车型申诉中");
    }
}

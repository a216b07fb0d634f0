/*
 * Change-car action that X1RuleCheckCallback binds for rejection code 100009: it tracks a
 * CHANGECAR click, finishes the helper's activity, then reports result 104 with its message.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.manager.ResultNotifier;

class ChangeCarClickListener implements View.OnClickListener {
    final X1RuleCheckCallback callback;

    ChangeCarClickListener(X1RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.callback.clickListener.helper, "CHANGECAR");
        this.callback.clickListener.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(104, "车型不符合规则，换车绑定");
    }
}

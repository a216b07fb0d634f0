package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.manager.ResultNotifier;

/**
 * Same as the change-car action but for the result screen; ends with result 104.
 */
class ChangeCarAltClickListener implements View.OnClickListener {
    final ResultClickListener clickListener;

    ChangeCarAltClickListener(ResultClickListener nVar) {
        this.clickListener = nVar;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.clickListener.helper, "CHANGECAR");
        this.clickListener.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(104, "车型不符合规则，换车绑定");
    }
}

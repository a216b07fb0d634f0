/*
 * ResultScreen counterpart of ChangeCarClickListener: it tracks CHANGECAR through the screen's
 * helper, finishes the activity, then reports result 104 with the same message.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.manager.ResultNotifier;

class ResultScreenChangeCarClickListener implements View.OnClickListener {
    final ResultScreen screen;

    ResultScreenChangeCarClickListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.screen.helper, "CHANGECAR");
        this.screen.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(104, "车型不符合规则，换车绑定");
    }
}

/*
 * Rent-car action bound for code 100011: it tracks the click, opens the rentCarUrl, closes the
 * activity and reports result 106.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.manager.ResultNotifier;
import com.didi.safety.god.manager.WebOpener;

class RentCarClickListener implements View.OnClickListener {
    final X1RuleCheckCallback callback;

    RentCarClickListener(X1RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.callback.clickListener.helper, "RENTCAR");
        // The URL is read from the result held by the callback, so this listener relies on that
        // callback having received a response.
        WebOpener.open(this.callback.result.rentCarUrl);
        this.callback.clickListener.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(106, "暂不支持公司车辆");
    }
}

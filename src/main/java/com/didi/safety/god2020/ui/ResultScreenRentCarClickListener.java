package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.manager.ResultNotifier;
import com.didi.safety.god.manager.WebOpener;

/**
 * Result-screen version of rent car; opens rentCarUrl from this listener's result, then ends with
 * 106.
 */
class RentCarAltClickListener implements View.OnClickListener {
    final ResultClickListener clickListener;

    RentCarAltClickListener(ResultClickListener nVar) {
        this.clickListener = nVar;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.clickListener.helper, "RENTCAR");
        // The result must be an X1RuleCheckResp2; any other type fails the cast.
        WebOpener.open(((X1RuleCheckResp2) this.clickListener.result).rentCarUrl);
        this.clickListener.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(106, "暂不支持公司车辆");
    }
}

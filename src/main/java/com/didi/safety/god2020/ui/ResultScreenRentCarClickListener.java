/*
 * Mirrors RentCarClickListener for a ResultScreen, taking the helper and the stored result from
 * the screen rather than from an X1RuleCheckCallback.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.manager.ResultNotifier;
import com.didi.safety.god.manager.WebOpener;

/**
 * Result-screen version of rent car; opens rentCarUrl from the screen's result, then ends with
 * 106.
 */
class ResultScreenRentCarClickListener implements View.OnClickListener {
    final ResultScreen screen;

    ResultScreenRentCarClickListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        VinCheckHelper.trackClick(this.screen.helper, "RENTCAR");
        // The screen's result field is cast to X1RuleCheckResp2, so it must hold that type, or
        // this click throws ClassCastException.
        WebOpener.open(((X1RuleCheckResp2) this.screen.result).rentCarUrl);
        this.screen.helper.activity.finish();
        ResultNotifier.getInstance().notifyResult(106, "暂不支持公司车辆");
    }
}

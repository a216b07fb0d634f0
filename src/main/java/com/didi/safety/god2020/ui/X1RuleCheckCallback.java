/*
 * Receives the X1 rule check reply requested by X1RuleCheckClickListener, adds the outcome to the
 * params map it was given, and hands that map to ApiReporter. On success it closes the loading
 * dialog and finishes through the helper. On failure it also closes the dialog, then, depending on
 * the code, either rewrites the click listener's title, body and both buttons into a two-choice
 * prompt, or passes the title and body to VinCheckHelper.showError.
 */
package com.didi.safety.god2020.ui;

import android.text.Html;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ApiReporter;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.util.LogUtils;

import java.util.Map;

class X1RuleCheckCallback extends ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> {
    final X1RuleCheckClickListener clickListener;
    /**
     * Raw map built for each click by X1RuleCheckClickListener with cmd and collectType; this
     * callback adds apiCode, code and errMsg before reporting.
     */
    final Map params;

    X1RuleCheckCallback(X1RuleCheckClickListener clickListener, Map params) {
        this.clickListener = clickListener;
        this.params = params;
    }

    @Override
    public void onSuccess(X1RuleCheckResp2 resp) {
        // Code 1 marks success, and apiCode is fixed at 100000 rather than taken from the
        // response.
        this.params.put("apiCode", 100000);
        this.params.put("code", 1);
        ApiReporter.report(this.params);
        this.clickListener.loadingDialog.dismiss();
        this.clickListener.helper.finishWithResult();
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtils.log("x1RuleCheck onFailed, code===" + code + ", msg=" + msg);
        // Network errors report code 3 and add no apiCode; other failures report the server code
        // as apiCode with code 2, so 100009 gives apiCode 100009 and code 2.
        if (isNetworkError(code)) {
            this.params.put("code", 3);
        } else {
            this.params.put("apiCode", code);
            this.params.put("code", 2);
        }
        this.params.put("errMsg", msg);
        ApiReporter.report(this.params);
        this.clickListener.loadingDialog.dismiss();
        // When no result was stored, title and body both stay empty strings, so the views below
        // receive blank text rather than null.
        String title = "";
        String body;
        if (this.result != null) {
            title = this.result.title;
            body = this.result.body;
        } else {
            body = title;
        }
        LogUtils.log("x1RuleCheck, title===" + title + ", body=" + body);
        // Each rejection code offers its own pair of follow-up actions
        if (code == 100009) {
            this.clickListener.titleView.setText(title);
            this.clickListener.bodyView.setText(Html.fromHtml(body));
            this.clickListener.primaryButton.setText("换车绑定");
            this.clickListener.primaryButton.setOnClickListener(new ChangeCarClickListener(this));
            this.clickListener.secondaryButton.setText(R.string.safety_god_redetect_btn_text);
            this.clickListener.secondaryButton.setOnClickListener(new RedetectClickListener(this));
        } else if (code == 100010) {
            this.clickListener.titleView.setText(title);
            this.clickListener.bodyView.setText(Html.fromHtml(body));
            this.clickListener.primaryButton.setText(R.string.safety_god_redetect_btn_text);
            this.clickListener.primaryButton.setOnClickListener(new RedetectFallbackClickListener(this));
            this.clickListener.secondaryButton.setText("继续提交");
            this.clickListener.secondaryButton.setOnClickListener(new AppealClickListener(this));
        } else if (code == 100011) {
            this.clickListener.titleView.setText(title);
            this.clickListener.bodyView.setText(Html.fromHtml(body));
            this.clickListener.primaryButton.setText(R.string.safety_god_redetect_btn_text);
            this.clickListener.primaryButton.setOnClickListener(new RedetectCarClickListener(this));
            this.clickListener.secondaryButton.setText("租车/购车加盟");
            this.clickListener.secondaryButton.setOnClickListener(new RentCarClickListener(this));
        } else if (code == 100008) {
            // Code 100008 skips the in-place buttons and hands display to showError; any other
            // failure code leaves the views unchanged once the dialog is closed.
            VinCheckHelper.showError(this.clickListener.helper, title, body);
        }
    }
}

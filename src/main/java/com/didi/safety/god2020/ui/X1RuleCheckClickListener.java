/*
 * Submit action that sends the brand and series IDs from its UploadResp2 to checkX1Rule, after it
 * shows a loading dialog and tracks SUBMIT. It holds the title, body and button views so that
 * X1RuleCheckCallback can rewrite them when the check is rejected.
 */
package com.didi.safety.god2020.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god2020.net.RequestManager;
import com.didi.sdk.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

class X1RuleCheckClickListener implements View.OnClickListener {
    final VinCheckHelper helper;
    final LoadingDialog loadingDialog;
    final UploadResp2 uploadResp;
    final TextView titleView;
    final TextView bodyView;
    final Button primaryButton;
    final Button secondaryButton;

    X1RuleCheckClickListener(VinCheckHelper helper, LoadingDialog loadingDialog, UploadResp2 uploadResp,
                             TextView titleView,
                             TextView bodyView,
                             Button primaryButton,
                             Button secondaryButton) {
        this.helper = helper;
        this.loadingDialog = loadingDialog;
        this.uploadResp = uploadResp;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public void onClick(View view) {
        this.loadingDialog.show(this.helper.activity.getSupportFragmentManager(), "loading");
        VinCheckHelper.trackClick(this.helper, "SUBMIT");
        // A new map is built for each click, so the apiCode and code the callback writes never
        // carry over from one submission to the next.
        Map params = new HashMap();
        params.put("cmd", "X1RuleCheck");
        // collectType comes from the card name of the helper's uploadInfo, and the callback
        // reports it together with the outcome.
        params.put("collectType", this.helper.uploadInfo.getCardName());
        RequestManager.getInstance().checkX1Rule(this.uploadResp.brandId, this.uploadResp.seriesId, new X1RuleCheckCallback(this, params));
    }
}

/*
 * Starts a new VIN analysis for the VIN in the held UploadResp2: it shows a loading dialog, tracks
 * CLICKREGETVIN, raises the helper's retry count, then passes this listener into a
 * VinAnalyzeCallback so the reply can update the same dialog, button and car-info view.
 */
package com.didi.safety.god2020.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god2020.net.RequestManager;
import com.didi.sdk.view.dialog.LoadingDialog;

class VinRegetClickListener implements View.OnClickListener {
    final VinCheckHelper helper;
    final LoadingDialog loadingDialog;
    final UploadResp2 uploadResp;
    final Button button;
    final TextView carInfoView;

    VinRegetClickListener(VinCheckHelper helper, LoadingDialog loadingDialog, UploadResp2 uploadResp, Button button, TextView carInfoView) {
        this.helper = helper;
        this.loadingDialog = loadingDialog;
        this.uploadResp = uploadResp;
        this.button = button;
        this.carInfoView = carInfoView;
    }

    @Override
    public void onClick(View view) {
        this.loadingDialog.show(this.helper.activity.getSupportFragmentManager(), "loading");
        VinCheckHelper.trackClick(this.helper, "CLICKREGETVIN");
        // The count goes up on every click, before the request is sent and whether or not it
        // succeeds.
        this.helper.retryCount++;
        RequestManager.getInstance().analyzeVin(this.uploadResp.vin, new VinAnalyzeCallback(this));
    }
}

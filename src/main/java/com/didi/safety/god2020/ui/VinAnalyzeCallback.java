/*
 * Handles the reply to a VIN re-analysis started by VinRegetClickListener, working directly on
 * that listener's dialog, button, car-info view and UploadResp2. On success the button becomes a
 * retake action, and the brand and series IDs are copied into the listener's UploadResp2.
 */
package com.didi.safety.god2020.ui;

import android.text.Html;
import android.text.TextUtils;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;

class VinAnalyzeCallback extends ResponseCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> {
    final VinRegetClickListener clickListener;

    VinAnalyzeCallback(VinRegetClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(VinAnalizeResp2 resp) {
        this.clickListener.loadingDialog.dismiss();
        this.clickListener.button.setText(R.string.safety_god_x1_btn_text_step1);
        // The button is rebound even when resp is null, so any success turns it into a retake
        // button.
        this.clickListener.button.setOnClickListener(new RetakeClickListener(this));
        if (resp != null) {
            if (!TextUtils.isEmpty(resp.carInfo)) {
                this.clickListener.carInfoView.setText(Html.fromHtml(resp.carInfo));
            }
            this.clickListener.uploadResp.brandId = resp.brandId;
            this.clickListener.uploadResp.seriesId = resp.seriesId;
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        // On failure only the dialog closes; the button text, click handler and IDs keep their
        // earlier values.
        this.clickListener.loadingDialog.dismiss();
    }
}

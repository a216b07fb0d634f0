package com.didi.safety.god2020.ui;

import android.app.AlertDialog;
import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.http.ApiReporter;
import com.didi.safety.god.manager.ResultNotifier;
import com.didi.safety.god.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One vehicle check run in its host activity: the card being collected, the VIN analysis retry
 * count and the capture step; tracks clicks and ends the flow with its result.
 */
class VinCheckHelper {
    final FragmentActivity activity;
    final UploadInfo uploadInfo;
    /**
     * Starts at 0; nothing in this class changes it.
     */
    int retryCount;
    /**
     * Starts at 0 until switchStep sets it; the result screen's actions use 6, 7 and 8.
     */
    int step;

    VinCheckHelper(FragmentActivity activity, UploadInfo uploadInfo) {
        this.activity = activity;
        this.uploadInfo = uploadInfo;
    }

    static void trackClick(VinCheckHelper helper, String event) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", event);
        // A helper built with a null uploadInfo throws a NullPointerException here.
        params.put("collectType", helper.uploadInfo.getCardName());
        ApiReporter.report(params);
    }

    // The capture behind each step needs the camera; here the step is only kept and logged.
    static void switchStep(VinCheckHelper helper, int step) {
        helper.step = step;
        LogUtils.log("switchStep, step===" + step);
    }

    static void showError(VinCheckHelper helper, String title, String body) {
        // The body is read as HTML, so markup in it is rendered and literal angle brackets must be
        // escaped.
        new AlertDialog.Builder(helper.activity).setTitle(title).setMessage(Html.fromHtml(body)).show();
    }

    void finishWithResult() {
        activity.finish();
        // 101 marks a passed check; finish comes first, as in the result screen's actions.
        ResultNotifier.getInstance().notifyResult(101, "车型检测通过");
    }

    static class UploadInfo {
        private final String cardName;

        UploadInfo(String cardName) {
            this.cardName = cardName;
        }

        String getCardName() {
            return cardName;
        }
    }
}

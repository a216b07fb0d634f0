// Stand-in of the camera QR scanner (a device): keeps and logs the request, never gives a result.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.util.Log;

public class QrScanService {

    private static final QrScanService INSTANCE = new QrScanService();

    private String lastRequest;

    public static QrScanService getInstance() {
        return INSTANCE;
    }

    public void startScan(Activity activity) {
        lastRequest = "startScan " + activity;
        Log.i("QrScanService", lastRequest);
    }

    public String getLastRequest() {
        return lastRequest;
    }
}

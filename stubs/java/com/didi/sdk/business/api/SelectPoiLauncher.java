// Stand-in of the place-picker module (not in the tree): keeps and logs the request.
package com.didi.sdk.business.api;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

public class SelectPoiLauncher {

    private static final SelectPoiLauncher INSTANCE = new SelectPoiLauncher();

    private String lastRequest;

    public static SelectPoiLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(FragmentActivity activity, int type, String title, Object start, Object end,
                       String extra, boolean returnResult) {
        lastRequest = "launch " + activity + " type " + type;
        Log.i("SelectPoiLauncher", lastRequest);
    }

    public String getLastRequest() {
        return lastRequest;
    }
}

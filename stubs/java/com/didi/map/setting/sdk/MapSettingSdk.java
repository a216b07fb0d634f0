// Stand-in of the map SDK's navigation settings (the map renderer and navigation are not rebuilt):
// keeps and logs the request.
package com.didi.map.setting.sdk;

import android.content.Context;
import android.util.Log;

public class MapSettingSdk {

    private static final MapSettingSdk INSTANCE = new MapSettingSdk();

    private String lastRequest;

    public static MapSettingSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void showNavigationSetting(Context context, int scene) {
        lastRequest = "showNavigationSetting scene=" + scene;
        Log.i("MapSettingSdk", lastRequest);
    }

    public String getLastRequest() {
        return lastRequest;
    }
}

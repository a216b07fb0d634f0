// Stand-in for the heat-map module's entry (its map pages are not in the app): records and logs
// the page asked for.
package com.didi.sdk.business.core.hotmap.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class HotMapApi {

    public static final HotMapApi instance = new HotMapApi();
    private volatile String lastPage;

    public static HotMapApi getInstance() {
        return instance;
    }

    public void openRecommend(Context context) {
        open("recommend", context);
    }

    public void openHeatMap(Activity activity) {
        open("heatmap", activity);
    }

    /** The last page asked for ("recommend" or "heatmap"), or null. */
    public String getLastPage() {
        return lastPage;
    }

    private void open(String page, Context context) {
        lastPage = page;
        Log.i("HotMapApi", "open " + page + " from " + context);
    }
}

/*
 * Receives search text together with an Activity and a request code.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface PoiSearchTextCallback {
    void onTextSearch(String text, final Activity activity, int activityRequestCode);
}

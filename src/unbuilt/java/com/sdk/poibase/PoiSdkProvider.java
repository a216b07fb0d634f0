/*
 * Returns the SDK instance for a context. A null context is rejected with a RuntimeException.
 * Otherwise SystemUtil.init runs and the application context is passed on. The one-argument form
 * uses useCache false.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

public class PoiSdkProvider {
    public static PoiSdk getPoiSdk(Context context) {
        return getPoiSdk(context, false);
    }

    public static PoiSdk getPoiSdk(Context context, boolean useCache) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(context);

        return PoiSdkImpl.getInstance(context.getApplicationContext(), useCache);
    }
}

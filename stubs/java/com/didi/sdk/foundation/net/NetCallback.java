// Stand-in for the network SDK's NetCallback: a fire-and-forget callback that ignores the body and logs a failure.
package com.didi.sdk.foundation.net;

import android.util.Log;

public class NetCallback implements NetRequestCallback<String> {
    @Override
    public void onReceiveResponse(String tag, String result) {
    }

    @Override
    public void onReceiveError(String tag, BaseNetResponse response) {
        Log.w("NetCallback", "request " + tag + " failed: " + (response == null ? "" : response.errno + " " + response.errmsg));
    }
}

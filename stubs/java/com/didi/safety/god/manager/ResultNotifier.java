/*
 * Stand-in for the safety SDK's result notifier: hands each result of the vehicle check, as
 * {"code", "msg"}, to the host's callback registered with SafetyGodManager.setCallback; with no
 * callback it is only logged.
 */
package com.didi.safety.god.manager;

import android.util.Log;

import com.didi.safety.god.SafetyGodCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultNotifier {
    private static final ResultNotifier INSTANCE = new ResultNotifier();

    public static ResultNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyResult(int code, String msg) {
        SafetyGodCallback callback = SafetyGodManager.getCallback();
        if (callback == null) {
            Log.i("ResultNotifier", "no callback, result " + code + " " + msg);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResult(json);
    }
}

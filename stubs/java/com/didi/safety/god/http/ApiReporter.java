/*
 * Stand-in for the safety SDK's analytics reporter: each report is logged as JSON under the tag
 * "ApiReporter".
 */
package com.didi.safety.god.http;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class ApiReporter {
    public static void report(Map params) {
        Log.i("ApiReporter", new JSONObject(params).toString());
    }
}

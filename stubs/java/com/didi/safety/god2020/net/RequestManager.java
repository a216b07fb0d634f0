/*
 * Stand-in for the safety SDK's request manager: POSTs the VIN analysis (/vin/analyze) and the X1
 * rule check (/vin/rule-check) as forms to the host given to SafetyGodManager.init, through the
 * shared client HostSetting.client(), parses the answer with Gson and hands it to the callback on
 * the main looper.
 */
package com.didi.safety.god2020.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.manager.SafetyGodManager;
import com.didi.sdk.foundation.net.HostSetting;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void analyzeVin(String vin, ResponseCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> cb) {
        FormBody body = new FormBody.Builder().add("vin", orEmpty(vin)).build();
        post("/vin/analyze", body, new TypeToken<SafetyResponse2<VinAnalizeResp2>>() {}.getType(), cb);
    }

    public void checkX1Rule(String brandId, String seriesId,
                            ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> cb) {
        FormBody body = new FormBody.Builder().add("brandId", orEmpty(brandId)).add("seriesId", orEmpty(seriesId)).build();
        post("/vin/rule-check", body, new TypeToken<SafetyResponse2<X1RuleCheckResp2>>() {}.getType(), cb);
    }

    private <T extends SafetyResponse2<R>, R> void post(String path, FormBody body, Type type, ResponseCallback<T, R> cb) {
        String host = SafetyGodManager.getHost();
        if (host == null || host.isEmpty()) {
            mainHandler.post(() -> cb.handleFailure(new IOException("safety host not set")));
            return;
        }
        Request request = new Request.Builder().url(host + path).post(body).build();
        HostSetting.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> cb.handleFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T resp;
                try (ResponseBody responseBody = response.body()) {
                    resp = gson.fromJson(responseBody.string(), type);
                } catch (IOException e) {
                    mainHandler.post(() -> cb.handleFailure(e));
                    return;
                } catch (JsonParseException e) {
                    resp = null;
                }
                T answer = resp;
                mainHandler.post(() -> cb.handleResponse(answer));
            }
        });
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}

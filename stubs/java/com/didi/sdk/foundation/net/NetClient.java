// Replacement of the embedded HTTP library's client, on OkHttp through the shared client of
// HostSetting: sends a NetRequest asynchronously and hands the parsed answer to the callback on the
// main looper.
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class NetClient {

    private static final NetClient INSTANCE = new NetClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public <T> void execute(NetRequest request, NetRequestCallback<T> callback) {
        send(request, callback);
    }

    public <T> void send(NetRequest request, final NetRequestCallback<T> callback) {
        final String tag = request.path != null ? request.path : "";
        HttpUrl url = HttpUrl.parse(request.fullUrl());
        if (url == null) {
            fail(callback, tag, -1, "bad url: " + request.fullUrl());
            return;
        }
        Request.Builder http = new Request.Builder();
        if (request.method == NetRequestType.GET) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, Object> p : request.params.entrySet()) {
                if (p.getValue() != null) {
                    query.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            http.url(query.build());
        } else if (request.method == NetRequestType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> p : request.params.entrySet()) {
                if (p.getValue() != null) {
                    form.add(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            http.url(url).post(form.build());
        } else {
            http.url(url).post(RequestBody.create(JSON, gson.toJson(request.params)));
        }
        HostSetting.client().newCall(http.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, tag, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    fail(callback, tag, response.code(), response.message());
                    return;
                }
                if (callback == null) {
                    return;
                }
                T result;
                try {
                    result = parse(body, TypeResolver.resolveType(callback));
                } catch (RuntimeException e) {
                    fail(callback, tag, -1, String.valueOf(e.getMessage()));
                    return;
                }
                main.post(() -> callback.onReceiveResponse(tag, result));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body, Type type) {
        if (type == String.class || type == Object.class) {
            return (T) body;
        }
        return gson.fromJson(body, type);
    }

    private void fail(NetRequestCallback<?> callback, String tag, int errno, String errmsg) {
        if (callback == null) {
            return;
        }
        BaseNetResponse r = new BaseNetResponse();
        r.errno = errno;
        r.errmsg = errmsg;
        main.post(() -> callback.onReceiveError(tag, r));
    }
}

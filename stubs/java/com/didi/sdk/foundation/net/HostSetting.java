// The host setting of the shared HTTP client (stand-in side of the embedded HTTP library): when the
// system property peltelin.backend.url is set, every request goes to its scheme, host and port,
// keeping path and query (the written host goes in a header), so that runs and tests reach the backend stand-in on this machine.
package com.didi.sdk.foundation.net;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HostSetting {

    public static final String PROPERTY = "peltelin.backend.url";
    /** Header that carries the host a redirected request was written for. */
    public static final String ORIGINAL_HOST = "X-Original-Host";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
            .build();

    private HostSetting() {
    }

    /** The one HTTP client every sender in the app uses. */
    public static OkHttpClient client() {
        return CLIENT;
    }

    static Request redirect(Request request) {
        String setting = System.getProperty(PROPERTY);
        HttpUrl target = setting == null || setting.isEmpty() ? null : HttpUrl.parse(setting);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).header(ORIGINAL_HOST, request.url().host()).build();
    }
}

// Part of the replacement of the embedded HTTP library (on OkHttp): the result of one request.
package com.didi.sdk.foundation.net;

public interface NetRequestCallback<T> {
    /** A 2xx answer, parsed into T (String: the raw body); tag is the request's path. */
    void onReceiveResponse(String tag, T result);

    /** Another status (errno = status), a failed connection or a bad URL (errno = -1). */
    void onReceiveError(String tag, BaseNetResponse response);
}

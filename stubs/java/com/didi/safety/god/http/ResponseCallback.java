/*
 * Stand-in for the safety SDK's response callback. RequestManager hands it the parsed answer or the
 * IO failure: code 100000 goes to onSuccess, any other server code to onFailed with the server's
 * message; the result is kept either way, as failures show its title and body. Local codes: 1 for
 * a failed connection, 2 for a missing or unreadable answer.
 */
package com.didi.safety.god.http;

import java.io.IOException;

public abstract class ResponseCallback<T extends SafetyResponse2<R>, R> {
    static final int CODE_SUCCESS = 100000;
    static final int CODE_IO_ERROR = 1;
    static final int CODE_BAD_ANSWER = 2;

    public R result;

    public abstract void onSuccess(R result);

    public abstract void onFailed(int code, String msg);

    protected boolean isNetworkError(int code) {
        return code == CODE_IO_ERROR || code == CODE_BAD_ANSWER;
    }

    public final void handleResponse(T resp) {
        if (resp == null) {
            onFailed(CODE_BAD_ANSWER, "no readable answer");
            return;
        }
        result = resp.result;
        if (resp.code == CODE_SUCCESS) {
            onSuccess(result);
        } else {
            onFailed(resp.code, resp.message);
        }
    }

    public final void handleFailure(IOException e) {
        onFailed(CODE_IO_ERROR, e.getMessage());
    }
}

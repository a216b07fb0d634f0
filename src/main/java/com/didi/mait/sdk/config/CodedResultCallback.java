/*
 * Callback interface that delivers an int code together with a typed result.
 */
package com.didi.mait.sdk.config;

public interface CodedResultCallback<T> {
    void onResult(int code, T result);
}

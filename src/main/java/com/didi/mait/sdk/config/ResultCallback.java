/*
 * Single-method callback that hands back one typed result value.
 */
package com.didi.mait.sdk.config;

public interface ResultCallback<T> {
    void onResult(T data);
}

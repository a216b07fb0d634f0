/*
 * Adds success and failure hooks, which take no arguments, to the coded result callback.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface SignCallback extends ResultCallback {

    void onSuccess();

    void onFailure();
}

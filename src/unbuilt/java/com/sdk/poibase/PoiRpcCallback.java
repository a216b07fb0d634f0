/*
 * Adapts RpcService.Callback to two abstract methods: onSuccess forwards to onResult and onFailure
 * passes its IOException to onError, so subclasses implement only those.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class PoiRpcCallback<T> implements RpcService.Callback<T> {
    @Override
    public void onSuccess(T t) {
        onResult(t);
    }

    @Override
    public void onFailure(IOException e) {
        onError(e);
    }

    public abstract void onError(IOException e);

    public abstract void onResult(T t);
}

package com.sdk.poibase;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards every proxied call to the target and returns its result.
 */
public class ProxyInvocationHandler implements InvocationHandler {
    private Object target;

    public ProxyInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        // Exceptions from the target are unwrapped, so callers see the original error.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Walks the method and its arguments; the results are not used
    private void inspectArgs(Method method, Object[] args) {
        String methodName;
        if (method == null) {
            methodName = "";
        } else {
            methodName = method.getName();
        }

        // A null args array means a no-argument method.
        int size = args == null ? 0 : args.length;
        if (size > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < size; i++) {
                if (args[i] != null) {
                    boolean isRpcObject = args[i] instanceof com.didichuxing.foundation.rpc.fiftyeightjzswury.fiftyeightybrjvow_2;
                }
            }
        }
    }
}

/*
 * Registers parameter providers by storing them in the static holders, with the instance itself
 * obtained through InstanceManager. Context providers are wrapped before storage so that a token
 * entry is always present and a null provider still yields a usable result.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.params.provider.BaseParamProvider;
import com.kf.universal.base.params.provider.ContextParamProvider;
import com.kf.universal.base.holder.BaseParamHolder;
import com.kf.universal.base.holder.ContextParamHolder;
import com.kf.universal.base.singleton.InstanceManager;

import java.util.HashMap;

/**
 * 参数管理器，用于注册参数提供商
 */
public class ParamsManager {

    /**
     * Private, so instances come only from InstanceManager, which makes this constructor
     * accessible by reflection.
     */
    private ParamsManager() {

    }

    /**
     * 获取单例
     * @return 单例
     */
    public static ParamsManager getInstance() {
        // The same instance is returned per class until InstanceManager removes or clears it.
        return InstanceManager.getInstance(ParamsManager.class);
    }

    /**
     * 注册上下文参数提供者
     * @param contextProvider 上下文参数提供者
     */
    public void registerContextProvider(final ContextParamProvider contextProvider) {
        // Each registration replaces the previously stored wrapper, and the wrapper keeps a
        // reference to the given provider, which may be null.
        ContextParamHolder.setContextProvider(new ContextParamProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> contextParam = new HashMap<>();
                contextParam.put("token", getToken(context));

                // The provider's entries are copied after the token, so a provider map containing
                // its own "token" key overrides the value put above.
                HashMap<String, Object> otherContext = contextProvider == null ? null : contextProvider.getParams(context);
                if (otherContext != null) {
                    contextParam.putAll(otherContext);
                }
                return contextParam;
            }

            @Override
            public String getToken(Context context) {
                // With no provider the token is the empty string, so getParams then returns a map
                // holding only that token entry.
                return contextProvider == null ? "" : contextProvider.getToken(context);
            }
        });
    }

    /**
     * 注册基础参数提供者
     * @param baseProvider 基础参数提供者
     */
    public void registerBaseProvider(final BaseParamProvider baseProvider) {
        BaseParamHolder.setBaseProvider(baseProvider);
    }
}

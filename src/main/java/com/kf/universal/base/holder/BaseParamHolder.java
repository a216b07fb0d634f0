/*
 * Holds one process-wide base parameter provider in a static field, so whatever is last set
 * through the setter is what every later getter call returns.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.provider.BaseParamProvider;

/**
 * 基础参数提供者持有者
 */
public class BaseParamHolder {

    /**
     * 基础参数提供者
     */
    private static BaseParamProvider baseProvider;

    /**
     * 获取基础参数提供者
     * @return 基础参数提供者
     */
    public static BaseParamProvider getBaseProvider() {
        // Returns null until a provider has been set.
        return baseProvider;
    }

    /**
     * 设置基础参数提供者
     * @param baseProvider 基础参数提供者
     */
    public static void setBaseProvider(BaseParamProvider baseProvider) {
        BaseParamHolder.baseProvider = baseProvider;
    }
}

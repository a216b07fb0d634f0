/*
 * Holds one process-wide context parameter provider in a static field; ParamsManager stores a
 * wrapping provider here, so readers get its merged result rather than the caller's raw provider.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.provider.ContextParamProvider;

/**
 * Context参数提供者持有者
 */
public class ContextParamHolder {

    /**
     * 上下文参数提供者
     */
    private static ContextParamProvider contextProvider;

    /**
     * 获取上下文参数提供者
     * @return 上下文参数提供者
     */
    public static ContextParamProvider getContextProvider() {
        // Returns null until registerContextProvider or the setter has run.
        return contextProvider;
    }

    /**
     * 设置上下文参数提供者
     * @param contextProvider 上下文参数提供者
     */
    public static void setContextProvider(ContextParamProvider contextProvider) {
        ContextParamHolder.contextProvider = contextProvider;
    }
}

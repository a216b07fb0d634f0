/*
 * Supplies request parameters and a token that both depend on an Android Context.
 */
package com.kf.universal.base.params.provider;

import android.content.Context;

import java.util.HashMap;

public interface ContextParamProvider {

    /**
     * 获取客户端上下文参数
     */
    HashMap<String, Object> getParams(Context context);

    /**
     * 获取token
     */
    String getToken(Context context);

}

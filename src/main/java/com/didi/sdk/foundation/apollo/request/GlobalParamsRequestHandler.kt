/*
 * Adds parameters from a caller-supplied function to the parameter map of each Apollo request it
 * handles.
 */
package com.didi.sdk.foundation.apollo.request

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

/**
 * 全局参数请求处理器：把全局参数加入每一个请求的参数当中。
 */
class GlobalParamsRequestHandler(private val globalParamsGetter: () -> Map<String, Any?>) :
    RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        // The getter is called on each call, so the values are current; putAll replaces any
        // existing parameter with the same key.
        requestParams.params.putAll(globalParamsGetter())
    }
}

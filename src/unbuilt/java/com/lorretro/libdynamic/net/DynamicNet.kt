/*
 * Routes library network calls to delegates the host app installs, held as mutable properties of a
 * singleton: casperRequest forwards to casperNet and hummerRequest to hummerNet. Each delegate
 * must be assigned before its request is made, or the call has no effect.
 */
package com.lorretro.libdynamic.net

import com.didi.hummer.adapter.http.HttpCallback
import com.didi.hummer.adapter.http.IHttpAdapter
import com.didichuxing.foundation.net.MimeType
import com.didichuxing.foundation.net.http.HttpMethod
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import java.lang.reflect.Type

object DynamicNet {
    var casperNet: CasperHttpDelegate? = null
    var hummerNet: HummerHttpDelegate? = null

    internal fun casperRequest(
        url: String,
        method: HttpMethod = HttpMethod.GET,
        queryParams: Map<String, Any?>? = null,
        params: Map<String, Any?>? = null,
        headers: Map<String, Any?>? = null,
        mimeType: MimeType? = null,
    ): HttpRpcResponse? {
        // Yields null while casperNet is unset, so callers must handle a missing response.
        return casperNet?.casperRequest(url, method, queryParams, params, headers, mimeType)
    }

    internal fun <T> hummerRequest(
        url: String?,
        method: String?,
        timeout: Int,
        headers: Map<String?, Any?>?,
        params: Map<String?, Any?>?,
        callback: HttpCallback<T>?,
        type: Type?
    ) {
        // Without hummerNet the safe call gives null and the elvis turns it into Unit, so the
        // callback is never invoked.
        return hummerNet?.request(url, method, timeout, headers, params, callback, type) ?: Unit
    }

    interface CasperHttpDelegate {
        fun casperRequest(
            url: String,
            method: HttpMethod = HttpMethod.GET,
            queryParams: Map<String, Any?>? = null,
            params: Map<String, Any?>? = null,
            headers: Map<String, Any?>? = null,
            mimeType: MimeType? = null,
        ): HttpRpcResponse
    }

    interface HummerHttpDelegate : IHttpAdapter {

        override fun onUrlIntercept(orgUrl: String?): String? {
            return null
        }

        /**
         * The default body does nothing, so Hummer requests go nowhere unless an implementer
         * overrides it.
         */
        override fun <T> request(
            url: String?,
            method: String?,
            timeout: Int,
            headers: Map<String?, Any?>?,
            params: Map<String?, Any?>?,
            callback: HttpCallback<T>?,
            type: Type?
        ) {

        }
    }
}

/*
 * Sends GET requests to tracking URLs in the background. doSendReq walks a list and passes each
 * non-empty URL to doSendAdReq. That method builds an uncached, unsigned request on an async task,
 * adding a timestamp only when the URL's host is RESOURCE_HOST.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.AsyncTaskUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TimeUtils

object AdTrackHelper {

    private const val RESOURCE_HOST = "adtrack.tracking-host.example"

    /**
     * True only when the parsed host equals RESOURCE_HOST exactly, so a URL with no host or with a
     * subdomain of it gets no timestamp.
     */
    private fun isAddTimeParam(reqUrl: String): Boolean {
        val uri = Uri.parse(reqUrl)
        if (uri != null) {
            val host = uri.host
            if (!TextUtils.isEmpty(host)
                && RESOURCE_HOST == host
            ) {
                return true
            }
        }
        return false
    }

    fun doSendAdReq(reqUrl: String) {
        AsyncTaskUtil.execute {
            val builder = NetRequest.Builder()
            // Requests to the ad-track host carry a timestamp parameter
            if (isAddTimeParam(reqUrl)) {
                // The time is read when the async task runs, not when doSendAdReq is called.
                builder.addParam("st", TimeUtils.Clock.currentTimeMillis())
            }
            builder.url(reqUrl)
                .method(NetRequestType.GET)
                .useCache(false)
                .useSignature(false)
                .build()
                .also {
                    // A plain NetCallback is passed, and the response is never read here.
                    NetClient.getInstance().execute(it, NetCallback())
                }
        }
    }

    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        // A null or empty list does nothing, and each duplicate URL is sent again as its own task.
        if (tracks != null && tracks.size > 0) {
            for (resUrl in tracks) {
                if (StringUtils.isEmpty(resUrl)) continue
                doSendAdReq(resUrl)
            }
        }
    }
}

/*
 * Sends one GET to a tracking url through the shared NetEngine instance, with retry on failure and
 * caching both switched off, so a failed send is not repeated.
 */
package com.peltelin.driver.splash.api

import com.didi.sdk.foundation.net.NetCallbackAdapter
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TimeUtils

object AdTrackSendRequest {

    fun doSendAdReq(reqUrl: String) {
        // Sends a GET to the ad tracking url, adding a timestamp for matching urls
        val request = NetRequest.Builder().apply {
            // The st parameter goes in only when UrlFilter.check accepts reqUrl against
            // UrlFilter.urls; any other url is sent as given.
            if (UrlFilter.check(UrlFilter.urls, reqUrl)) {
                addParam("st", TimeUtils.getTimeSource())
            }
        }.url(reqUrl)
            .method(NetRequestType.GET)
            .retryOnFail(false)
            .useCache(false)
            .build()
        NetEngine.getInstance().sendRequest(request, NetCallbackAdapter())
    }
}

/*
 * Fires ad tracking URLs as one-shot GET requests, each on its own background task; URLs on the
 * tracking host also get the current server time added as the st parameter.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.AdTrackCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.AsyncTaskUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TimeUtil

object AdTrackHelper {
    private const val RESOURCE_HOST = "tracking.example"

    /**
     * 是否需要添加时间参数判断
     * @param reqUrl 请求URL
     */
    private fun isAddTimeParam(reqUrl: String): Boolean {
        val uri = Uri.parse(reqUrl)
        if (uri != null) {
            val host = uri.host
            // The host match is exact string equality, so a URL with no host or another host gets
            // no time parameter.
            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                return true
            }
        }
        return false
    }

    /**
     * 发送请求
     * @param reqUrl 挂载网络线程里发请求
     */
    private fun doSendAdReq(reqUrl: String) {
        AsyncTaskUtil.execute {
            val builder = NetRequest.Builder()
            if (isAddTimeParam(reqUrl)){
                builder.addParam("st", TimeUtil.serverTime)
            }
            // Cache and retry are off, so each tracking hit is sent once and a failure is not sent
            // again.
            val request = builder.url(reqUrl)
                    .method(NetRequestType.GET)
                    .setCache(false)
                    .setRetry(false)
                    .build()
            NetClient.getInstance().send(request, AdTrackCallback())
        }
    }

    /**
     * 发送请求
     * @param tracks 批量数据
     */
    fun doSendReq(tracks: ArrayList<String>?) {
        // A null or empty list does nothing; empty entries are skipped and duplicates are each
        // sent.
        if (null != tracks && tracks.size > 0) {
            for (resUrl in tracks) {
                if (StringUtils.isEmpty(resUrl)) {
                    continue
                }
                doSendAdReq(resUrl)
            }
        }
    }

}

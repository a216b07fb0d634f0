/*
 * Fetches basic configuration from a business server. doGetConfig moves onto a background task and
 * builds a request with a fixed version, the Android type code and the phone from
 * DriverInfoService. It then hands the request and the caller's optional callback to the shared
 * NetClient, which reports back on a worker thread.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.AsyncTaskUtil
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 业务服务器的统一业务请求类
 * 用于业务服务器一些基础数据获取
 */
internal class BizServerConfigBiz {

    companion object {

        private const val DEFAULT_CONFIG_VERSION = "0.1" // 默认的版本号

        /**
         * Callbacks arrive on a worker thread, so a caller must switch to the main thread before
         * touching views.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER // 回调线程

        /**
         * This single value is sent as both apptype and ostype.
         */
        private const val APP_TYPE_ANDROID = 2

        private const val APP_TYPE_IOS = 1


        /**
         * 发起网络请求
         * @param callback 网络回调
         */
        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {

            // 在子线程发起请求
            AsyncTaskUtil.execute {
                // The phone is read inside the background task at send time, not when doGetConfig
                // is called.
                NetClient.getInstance().request(
                    NetRequest.Builder()
                        .baseUrl(baseUrl)
                        .apiName(apiName)
                        .param("version", DEFAULT_CONFIG_VERSION)
                        .param("apptype", APP_TYPE_ANDROID)
                        .param("ostype", APP_TYPE_ANDROID)
                        .param("phone", DriverInfoService.getInstance().phone)
                        .threadType(CALLBACK_THREAD_TYPE)
                        .build(), callback
                )
            }

        }

    }
}

/*
 * Fetches a JS file's contents over HTTP through one shared OkHttpClient. The url is wrapped in a
 * new CARequest, built into a request and executed, and ResponseParser converts the reply. Any
 * exception thrown along the way is captured in the returned Result.
 */
package com.didi.casper.core.network.protocol

import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.RequestBuilder
import com.didi.casper.core.network.ResponseParser
import okhttp3.OkHttpClient

// 描述: 下载器 只负责下载文件

internal val caCasperOkHttpClient = OkHttpClient()

/**
 * 下载 JS 的文件内容
 * @param url   下载的链接
 * @return 返回下载结果
 */
internal fun casperDownloadJS(url: String): Result<CAResponse> {
    val result = runCatching {
        CALog.log("casperDownloadJS::download:: 开始下载 url: $url")
        val request = RequestBuilder.build(CARequest().apply { this.url = url })
        // execute() blocks the calling thread until the response arrives.
        val response = caCasperOkHttpClient.newCall(request).execute()
        ResponseParser.parse(response)
    }
    if (result.isSuccess) CALog.log("casperDownloadJS::download:: 完成下载 url: $url")
    // Only the url is logged here; the caller gets the exception itself from the returned Result.
    if (result.exceptionOrNull() != null) CALog.log("casperDownloadJS::download:: 下载失败 url: $url")

    return result
}

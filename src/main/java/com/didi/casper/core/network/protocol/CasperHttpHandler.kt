/*
 * Defines the contract a host implements to fetch data that a card's JS needs. Only the suspending
 * download must be implemented; the two deprecated entry points have default bodies that report
 * success.
 */
package com.didi.casper.core.network.protocol

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

/**
 * Description:  处理 CA 卡片 JS 运行所需要数据的 处理者
 */
interface CasperHttpHandler {

    /**
     * 这个方法已经废弃，不需要业务实现
     */
    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    suspend fun downloadByUrl(url: String): Result<CAResponse> {
        // Succeeds with a freshly constructed empty response whatever url is passed.
        return Result.success(CAResponse())
    }

    /**
     * 这个方法已经废弃，不需要业务实现
     */
    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    suspend fun downloadDeprecated(req: CARequest): Result<CAResponse> {
        // Ignores req entirely and gives the same empty success as downloadByUrl.
        return Result.success(CAResponse())
    }

    /**
     * 下载数据
     * @param req   请求的信息
     */
    suspend fun download(req: CARequest): Result<CAResponse>
}

package com.didi.sdk.business.api.push

/**
 * 常规的Push监听
 *
 */
interface CommonPushListener {
    /**
     * push内容的回调返回
     */
    fun onReceived(msg: String?)

    /**
     * push对应的命令字信息
     */
    fun getTargetMsgType(): Int
}

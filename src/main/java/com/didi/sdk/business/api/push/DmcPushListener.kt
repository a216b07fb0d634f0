/*
 * Contract for receiving typed push messages for several message type codes.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.message.DmcMessage

/**
 * 针对多个类型的监听
 *
 */
interface DmcPushListener<T> {
    fun onReceived(dmcMsg: DmcMessage<T>)
    fun getTargetMsgTypes(): IntArray
}

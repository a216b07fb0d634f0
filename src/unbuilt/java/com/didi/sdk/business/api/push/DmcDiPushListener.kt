package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg

/**
 * 针对多个类型的监听
 *
 */
interface DmcDiPushListener<T> {
    /**
     * Called for each message whose type appears in getTargetMsgTypes.
     */
    fun onReceived(dmcMsg: DmcMsg<T>)
    fun getTargetMsgTypes(): IntArray
}

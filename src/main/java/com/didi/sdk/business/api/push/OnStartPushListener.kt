/*
 * Callback run when push starts, with a flag saying whether it is offline.
 */
package com.didi.sdk.business.api.push

/**
 * 开启Push监听的回调
 *
 */
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}

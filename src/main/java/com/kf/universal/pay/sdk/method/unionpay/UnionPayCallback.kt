/*
 * Receives the UnionPay payment result as a string, which may be null.
 */
package com.kf.universal.pay.sdk.method.unionpay

interface UnionPayCallback {
    fun onResult(result: String?)
}

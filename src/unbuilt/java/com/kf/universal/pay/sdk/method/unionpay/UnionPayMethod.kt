/*
 * Starts a UnionPay payment by launching UnionPayTransparentActivity with the order info, then
 * maps the result string it reports to success or failure calls on the callback inherited from
 * PayMethod. doPay hands the listener to the activity class before starting it.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 银联支付方式
 */

class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {

    override fun getChannelId(): Int {
        return 209
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }

    override fun <T : Any?> checkPaySupport(`object`: T): Boolean {
        // 检查支付是否可用
        return true
    }

    override fun <T : Any?> checkDataValid(`object`: T): Boolean {
        // 检查数据是否有效
        return true
    }

    private val upCallback = object : UnionPayCallback {
        override fun onResult(result: String?) {
            // "success" calls onSuccess; "cancel" reports failure code 1; any other string, null
            // included, reports code 5, each with an empty message. With mCallBack null nothing is
            // reported.
            when (result) {
                "success" -> {
                    mCallBack?.onSuccess()
                }

                "cancel" -> {
                    mCallBack?.onFailure(1, "")
                }

                else -> {
                    mCallBack?.onFailure(5, "")
                }
            }
        }

    }

    override fun doPay(payParam: PrepayInfo) {
        // Set before startActivity so the listener is in place when the activity reports a result.
        UnionPayTransparentActivity.setUpCallback(upCallback)
        val context = mContext
        // Null when unionPayParams is absent, so the activity then gets a null extra.
        val orderInfo = payParam.unionPayParams?.orderInfo
        val intent = Intent(context, UnionPayTransparentActivity::class.java).apply {
            putExtra("orderInfo", orderInfo)
        }
        context.startActivity(intent)
    }


}

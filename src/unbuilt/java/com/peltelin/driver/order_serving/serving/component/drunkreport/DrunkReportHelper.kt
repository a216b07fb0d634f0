/*
 * Wraps two network calls for drunk-driving reports: submitting an answer and fetching report info
 * while waiting for the passenger. Each call wraps the caller's callback in a NetRequestCallback.
 * A response counts as success only when it is non-null, errno is 0 and data is non-null. Anything
 * else, including network errors, goes to the failure method. The trip-info-page callback adds a
 * broadcast of ACTION_TRIP_DRUNK_REPORT_SUCCEED on success, and the other constants are shared
 * with callers.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 醉驾上报相关逻辑封装
 */
class DrunkReportHelper private constructor() {
    /**
     * For each report() call, one of these methods is called. onReportFailed may run synchronously
     * inside report() when an argument is empty.
     */
    interface ReportCallback {

        fun onReportSucceed(info: DrunkReportResult.Data)

        fun onReportFailed()
    }

    //行程信息页专用回调，公共逻辑放回抽象类中
    abstract class TripInfoPageReportCallback : ReportCallback {
        /**
         * Subclasses that override this must call super to keep the success broadcast.
         */
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

    companion object {
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED =
            "com.didi.sdk.business.api.action.drunk_report_succeed"
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND =
            3 // 结果提示后会有3s倒计时
        const val REPORT_LOADING_TIMEOUT = 6000L


        /**
         * This overload exposes a static entry point for Java callers. The cast picks the general
         * overload; without it, the call would resolve back to this more specific overload and
         * recurse forever.
         */
        @JvmStatic
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            report(
                orderId,
                questionId,
                answerType,
                callback as ReportCallback
            )
        }

        /**
         * 参数为空时直接回调失败
         */
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: ReportCallback
        ) {
            // If any of the three values is rejected here, failure is reported at once and no
            // request is sent.
            if (TextUtil.isEmpty(orderId)
                || TextUtil.isEmpty(questionId)
                || TextUtil.isEmpty(answerType)
            ) {
                LogService.getInstance().info("", "report cancel")
                callback.onReportFailed()
                return
            }

            val requestCallback: NetRequestCallback<DrunkReportResult?> = object : NetRequestCallback<DrunkReportResult?> {
                override fun onReceiveResponse(apiPath: String?, action: DrunkReportResult?) {
                    handleReportResult(apiPath, action)
                }

                // 请求失败
                override fun onReceiveError(apiPath: String?, response: BaseNetResponse?) {
                    callback.onReportFailed()
                }

                private fun handleReportResult(
                    apiPath: String?,
                    action: DrunkReportResult?
                ) {
                    // All three conditions must hold. For example, errno 0 with null data still
                    // counts as a failure.
                    if (action != null && action.errno == 0 && action.data != null) {
                        // 成功的结果
                        callback.onReportSucceed(action.data)
                    } else {
                        // 失败的结果
                        callback.onReportFailed()
                    }
                }
            }
            // The !! operators assume the emptiness check above has already rejected null values.
            DrunkReportApi.report(orderId!!, questionId!!, answerType!!, requestCallback)
        }

        /**
         * 请求醉驾上报信息
         */
        fun requestWhenWaitPassenger(
            orderId: String,
            callback: RequestReportInfoCallback
        ) {
            // There is no argument check here, so an empty orderId is still sent. Responses follow
            // the same success rule as report().
            val requestCallback: NetRequestCallback<DrunkReportInfo?> = object : NetRequestCallback<DrunkReportInfo?> {
                override fun onReceiveResponse(apiPath: String?, action: DrunkReportInfo?) {
                    handleReportInfo(apiPath, action)
                }

                // 请求失败
                override fun onReceiveError(apiPath: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }

                private fun handleReportInfo(
                    apiPath: String?,
                    action: DrunkReportInfo?
                ) {
                    // A non-zero errno or missing data is reported the same way as a network
                    // error.
                    if (action != null && action.errno == 0 && action.data != null) {
                        // 成功的结果
                        callback.onGetReportInfo(action.data)
                    } else {
                        // 失败的结果
                        callback.onGetReportInfoFailed()
                    }
                }
            }
            DrunkReportApi.requestReportInfo(orderId, requestCallback)
        }
    }
}

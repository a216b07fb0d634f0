/*
 * Counts location-report upload failures and, each time the count reaches a remotely configured
 * limit, logs the streak, sends a tech_loc_report_fail analytics event with the latest error type,
 * and starts counting again. The limit comes from the kfdriver_mixing_err_report toggle's
 * experiment parameter. The companion registers itself as that toggle's listener, so the limit is
 * refreshed whenever the toggle changes.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ServiceLocator
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IExperiment
import com.didichuxing.apollo.sdk.IToggle
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        /**
         * A value of zero or less turns tracking off. It is written only by
         * refreshLocReportErrCountLimit.
         */
        private var locUploadErrCountLimit = 0
        /**
         * Failures since the last reset or the last emitted event.
         */
        private var locUploadErrCount = 0

        const val ERR_TYPE_LOC_EMPTY = 1 //上报数据包为空
        const val ERR_TYPE_REPORT_EXCEPTION = 2 //上报接口异常
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3 //接口请求失败，push通道正常连接
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4 //接口请求失败，push通道断开连接

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While tracking is off, failures are not counted at all, so no stale count carries
            // over when it is turned on.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            locUploadErrCount += 1
            // Example: with a limit of 3, the third failure emits an event carrying that failure's
            // type and resets the count to 0; the sixth failure emits again.
            if (locUploadErrCount >= locUploadErrCountLimit) {
                BusinessLogger.instance.info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                AnalyticsApi.instance.track("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                val experiment: IExperiment? = toggle.experiment
                // If the experiment or the parameter is missing, the limit falls back to 0, which
                // disables tracking.
                locUploadErrCountLimit = experiment?.getParam(
                    "loc_report_err_count_down",
                    0
                ) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }
            if (locUploadErrCountLimit > 0) {
                BusinessLogger.instance.info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                BusinessLogger.instance.info("${TAG}坐标流上传异常监控已禁用")
            }
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        /**
         * Runs on first use of the companion. It registers this object as the toggle listener and
         * applies the toggle's current state immediately.
         */
        init {
            val toggle: IToggle = ServiceLocator.instance.getToggle(
                "kfdriver_mixing_err_report",
                false,
                this
            )
            refreshLocReportErrCountLimit(toggle)
        }
    }
}

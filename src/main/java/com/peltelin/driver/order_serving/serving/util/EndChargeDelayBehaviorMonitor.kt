/*
 * Watches the driver's distance to an order's destination and broadcasts a behavior code when the
 * driver either stays near the destination past a deadline or moves beyond a distance threshold.
 * The companion's newInstance decides whether a monitor is created, using the order flag, a remote
 * toggle with experiment parameters, the current location and a process-wide set of
 * already-monitored order ids. start registers this receiver and schedules a 3-second poll that
 * feeds each computed distance to two one-shot detectors. Matching order broadcasts, activity
 * finish or logout call stop, which cancels the poll and unregisters.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.AsyncTaskUtil
import com.didi.sdk.tools.utils.LocationUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.JvmStatic

/**
 * description ： 行程结束后用户行为监听
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    /**
     * Guards start and stop, so a second start is ignored and stop only acts while started.
     */
    private var _started: Boolean = false

    private var _futureTask: ScheduledFuture<*>? = null

    /**
     * Every detector in this list receives each polled distance, in insertion order.
     */
    private val _detectors: MutableList<Detector> by lazy {
        ArrayList<Detector>()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                // A missing extra reads as null and is ignored, so only broadcasts naming the
                // monitored order stop it.
                val orderId = intent.getStringExtra("params_oid")
                if (orderId != null && orderId == orderIdToMonitor) {
                    stop()
                }
            }
            "action_order_status_changed" -> {
                // 被监控订单的状态变为 4 以外的值时停止监控
                if (
                    orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid") &&
                    4 != intent.getIntExtra("parameter_order_change_status", 12)
                ) {
                    // A status extra missing from the intent reads as 12, which is not 4, so a
                    // matching order id alone stops monitoring.
                    stop()
                }
            }
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success" -> {
                // These actions stop monitoring whatever order they concern.
                stop()
            }
        }
    }

    fun start() {
        if (_started) {
            return
        }

        BroadcastUtil.registerReceiver(
            this,
            "action_end_charge_success",
            "action_order_status_changed",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success"
        )

        _started = true

        // Each detector fixes its own timing when constructed, so the stay-around deadline counts
        // from this start call.
        _detectors.apply {
            this.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
            this.add(StayAwayFromDestDetector(distanceDetectThreshold))
        }

        // The first tick runs 3000 ms after start, then every 3000 ms; ticks without a last
        // location skip detection, so a passed deadline is only noticed once a location arrives.
        _futureTask = AsyncTaskUtil.scheduleAtFixedRate({
            val lastLocation = LocationService.getInstance().lastLocation
            if (lastLocation != null) {

                LogService.getInstance().info(TAG,"目的地经纬度——lat：$destLat"+"  lng："+"$destLng 司机经纬度——lat："+"${lastLocation.latitude}" + "  lng："+"${lastLocation.longitude}")

                // Truncated to a Long before the detectors compare it with the Int thresholds.
                val distance = LocationUtils.getDistance(
                    destLat, destLng,
                    lastLocation.latitude,
                    lastLocation.longitude
                ).toLong()

                for (detector in _detectors) {
                    detector.detect(distance)
                }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    /**
     * The order id stays in monitorOrderCache after stopping, so newInstance returns null for this
     * order again within the same process.
     */
    private fun stop() {
        if (_started) {
            _started = false

            _futureTask?.cancel(true)

            BroadcastUtil.unregisterReceiver(this)
        }
    }

    private abstract class Detector {

        private var _finishFlag: Boolean = false

        /**
         * One-shot: once performDetect returns true, later ticks skip this detector, so it
         * broadcasts at most once.
         */
        fun detect(distance: Long) {
            if (_finishFlag) {
                return
            }
            if (performDetect(distance)) {
                _finishFlag = true
            }
        }

        protected abstract fun performDetect(distance: Long): Boolean

        /**
         * Sends ACTION_END_CHARGE_BEHAVIOR_TIMEOUT with the code under EXTRA_KEY_BEHAVIOR.
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastUtil.sendBroadcast(
                ACTION_END_CHARGE_BEHAVIOR_TIMEOUT,
                { intent ->
                    intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
                    intent
                }
            )
        }

    }

    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {

        /**
         * With a duration of 180000 ms, this deadline is 180000 ms after construction on the
         * elapsed-realtime clock.
         */
        private val detectEndTimePoint: Long =
            SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * Leaving beyond the threshold finishes this detector silently, since the away detector
         * reports that case. For example, with threshold 200, a distance of 150 on every tick past
         * the deadline broadcasts code 1, while a distance of 250 before the deadline ends it with
         * no broadcast.
         */
        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                return true
            }
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }

            return false
        }

    }

    private class StayAwayFromDestDetector(
        private val distanceThreshold: Int
    ) : Detector() {

        /**
         * Reports code 2 on the first tick where the distance strictly exceeds the threshold; a
         * distance equal to the threshold does not count.
         */
        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }


    }

    companion object {

        /**
         * 异常行为广播中携带行为类型的 extra key
         */
        const val EXTRA_KEY_BEHAVIOR = "behavior"
        /**
         * 未在目的地附近发现长时间结束计费行为
         */
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        /**
         * 离开目的地超过一定距离
         */
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        /**
         * 未检测到任何异常行为
         */
        const val BEHAVIOR_NONE = 3

        /**
         * Default for both the distance_a and distance_b experiment parameters.
         */
        private const val DISTANCE_THRESHOLD = 200

        /**
         * 用户行为检测时间间隔
         */
        private const val DETECT_INTERVAL_IN_MILLIS = 3_000L

        /**
         * 默认停留在目的地多久才能被判定为“异常”，单位秒
         */
        private const val DETECT_DURATION = 180

        private const val DISTANCE_DETECT_THRESHOLD = 200

        /**
         * 检测到异常行为时发出的广播 action
         */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        /**
         * A concurrent set holding the ids of orders that already received a monitor; nothing
         * shown removes entries.
         */
        private val monitorOrderCache: MutableSet<String> =
            Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            if (!order.isEndChargeMonitorEnabled()) {
                return null
            }
            val toggle = ToggleServiceProvider.getInstance().getToggle("hh_driver_going_endcharge_policy")
            if (!toggle.allow()) {
                return null
            }
            // The caller's distance must not exceed distance_a (default 200), otherwise no monitor
            // is created.
            if (distance > toggle.experiment?.getParam("distance_a", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD) {
                return null
            }
            val destDetectThreshold = toggle.experiment?.getParam("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
            // stay_x is read in seconds and converted to milliseconds, so the default 180 becomes
            // 180000.
            val detectDuration= (toggle.experiment?.getParam("stay_x",
                DETECT_DURATION) ?: DETECT_DURATION) * 1_000
            val lastLocation = LocationService.getInstance().lastLocation
            // Without a known location this proximity check is skipped and creation continues.
            if (lastLocation != null) {
                val distanceToDest = LocationUtils.getDistance(
                    order.mToLat, order.mToLng,
                    lastLocation.latitude, lastLocation.longitude
                ).toLong()
                // The driver must currently be closer than distance_b to the destination. With the
                // default, 199 passes and 200 returns null.
                if (distanceToDest >= destDetectThreshold) {
                    return null
                }
            }

            LogService.getInstance().info(TAG,"开启监控")

            // A repeat order id returns null, so each order id gets a monitor only the first time
            // it reaches this point.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }

            monitorOrderCache.add(order.mOrderId)


            // Longitude is passed before latitude to match the constructor's destLng, destLat
            // order.
            return EndChargeDelayBehaviorMonitor(
                order.mOrderId,
                order.mToLng,
                order.mToLat,
                destDetectThreshold,
                detectDuration
            )
        }
    }
}

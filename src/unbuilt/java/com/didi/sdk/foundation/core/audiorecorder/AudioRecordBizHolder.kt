/*
 * Singleton that holds the recorder's business-supplied dependencies. doInit stores them and the
 * getters hand them back. Every getter except getRecordFlags, getLatestRecordOrder and
 * getLatestRecordOrderId reads a lateinit property, so doInit must run first or Kotlin throws
 * UninitializedPropertyAccessException. User and order-serving queries are forwarded to the
 * passport and order managers on each call. It also caches the most recent order given to
 * updateLatestRecordOrderCache and logs that order's fields before replacing it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

object AudioRecordBizHolder {
    // 业务提供的Context
    private lateinit var _context: () -> Context

    //App是否可调试
    private lateinit var _isDebuggable: () -> Boolean

    // 记录器标识工具，按需创建
    private val _recordFlags by lazy { RecordFlags() }

    //日志委托
    private lateinit var _logger: BizLoggerDelegate

    //事件追踪委托
    private lateinit var _eventTracker: BizEventTrackerDelegate

    //业务层录音监听器派发器
    private lateinit var _listenerDispatcher: AudioRecordListenerDispatcher

    //录音配置
    private lateinit var _recordConfig: AudioRecordConfig

    //用户信息
    private lateinit var _passportManager: BizPassportManagerDelegate

    //订单服务状态
    private lateinit var _orderServingManager: BizOrderServingManagerDelegate

    //上传录音文件
    private lateinit var _uploadService: BizAudioUploaderDelegate

    //最新一个订单缓存
    private var _latestRecordOrder: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder? = null

    /**
     * Has no guard against repeat calls: a second call overwrites all nine references, and later
     * getter calls see the new ones.
     */
    fun doInit(
            context: () -> Context,
            isDebuggable: () -> Boolean,
            logger: BizLoggerDelegate,
            eventTracker: BizEventTrackerDelegate,
            listenerDispatcher: AudioRecordListenerDispatcher,
            recordConfig: AudioRecordConfig,
            passportManager: BizPassportManagerDelegate,
            orderServingManager: BizOrderServingManagerDelegate,
            uploadService: BizAudioUploaderDelegate
    ) {
        _context = context
        _isDebuggable = isDebuggable
        _logger = logger
        _eventTracker = eventTracker
        _listenerDispatcher = listenerDispatcher
        _recordConfig = recordConfig
        _passportManager = passportManager
        _orderServingManager = orderServingManager
        _uploadService = uploadService
    }

    fun getAppContext(): Context = _context()

    fun isDebuggable(): Boolean = _isDebuggable()

    fun getLogger(): BizLoggerDelegate = _logger

    fun getEventTracker(): BizEventTrackerDelegate = _eventTracker

    fun getListenerDispatcher(): AudioRecordListenerDispatcher = _listenerDispatcher

    fun getRecordConfig(): AudioRecordConfig = _recordConfig

    /**
     * Not cached here, so each call reflects the passport manager's state at that moment; the same
     * holds for isOrderServing.
     */
    fun getUserId(): String? = _passportManager.getUserId()

    fun getUserPhone(): String? = _passportManager.getUserPhone()

    fun getUserBusinessId(): String? = _passportManager.getUserBusinessId()

    fun getUserToken(): String? = _passportManager.getUserToken()

    fun isOrderServing(): Boolean = _orderServingManager.isOrderServing()

    fun getUploadService(): BizAudioUploaderDelegate = _uploadService

    fun getLatestRecordOrder() = _latestRecordOrder

    /**
     * Returns null both when no order is cached and when the cached order's orderId is null.
     */
    fun getLatestRecordOrderId(): String? = _latestRecordOrder?.orderId

    fun updateLatestRecordOrderCache(order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder) {
        // Goes through getLogger, so it throws if doInit has not run, and in that case the cache
        // is left unchanged because the assignment comes after.
        getLogger().log(buildString {
            append("AudioRecordBizHolder -> 更新订单缓存：")
            append("订单id = ${order.orderId}, ")
            append("业务线id = ${order.businessId},")
            append("是否允许录音 = ${order.recordAllowed},")
            append("目标录音时长 = ${order.targetRecordDuration},")
            append("是否拼车单 = ${order.pooled},")
            append("订单是否已结束 = ${order.orderEnded},")
            append("行程是否已结束 = ${order.tripEnded}")
        })
        _latestRecordOrder = order
    }

    fun getRecordFlags(): RecordFlags = _recordFlags
}

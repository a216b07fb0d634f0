/*
 * Drives a state-detection screen. startDetect sends a check request and arms a timeout. The
 * actual result arrives later as a push string, which handlePush parses into stateDetectData.
 * requestCyborgOrderAndHotMapRecommend then fetches two supporting lists in parallel into
 * stateDetectCommonData. Callers can set Loading and Success on stateDetectStatus directly; Failed
 * comes from a failed request, Timeout comes from the delayed runnable, and Success is also set
 * once detection data exists. All three LiveData are written with setValue, so every write must
 * happen on the main thread.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.PushMessage
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.AsyncTaskUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel : ViewModel() {

    companion object {
        private const val TAG = "StateDetectViewModel"
        private const val TIME_OUT = 20 * 1000L
    }

    private val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult>
        get() = _stateDetectStatus

    private val _stateDetectData = MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean>
        get() = _stateDetectData

    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean>
        get() = _stateDetectCommonData

    /**
     * Kept as one field so that the same instance can be cancelled with removeCallbacks from both
     * the request failure paths and handlePush; a new lambda per call could not be removed.
     */
    private val mTimeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            BusinessLogger.getLogger().debug(TAG, "mTimeoutRunnable")
            _stateDetectStatus.value = StatusResult.Timeout
        }
    }

    fun startDetect() {
        BusinessLogger.getLogger().debug(TAG, "startDetect")
        // The timeout is armed before the request and is cancelled when a push parses or the
        // request fails, so a request that succeeds with errno 0 but never gets a push still ends
        // in Timeout after 20 seconds.
        AsyncTaskUtil.postDelayed(mTimeoutRunnable, TIME_OUT)
        StateDetectRemoteBiz().doOrderListeningStateCheckRequest(object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {
                // Only a null response or a nonzero errno counts as failure here. With errno 0
                // nothing is set, so the outcome is left to the push or to the timeout.
                if (response == null || response.errno != 0) {
                    AsyncTaskUtil.removeCallbacks(mTimeoutRunnable)
                    _stateDetectStatus.value = StatusResult.Failed
                }
            }

            // The timeout is removed first so that a later Timeout cannot overwrite this Failed
            // status.
            override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                AsyncTaskUtil.removeCallbacks(mTimeoutRunnable)
                _stateDetectStatus.value = StatusResult.Failed
            }
        })
    }

    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus() {
        _stateDetectStatus.value = StatusResult.Success
    }

    fun handlePush(msg: String) {
        try {
            BusinessLogger.getLogger().debug(TAG, "handlePush msg: $msg")
            // strongInfo and weakInfo are JSON strings nested inside the push, so each one is
            // parsed a second time with a TypeToken, which keeps the list's element type.
            val message = Gson().fromJson(msg, PushMessage::class.java)
            val strongType = object : TypeToken<List<StateDetectBean.StrongInfo?>?>() {}.type
            val strongList: List<StateDetectBean.StrongInfo> = Gson().fromJson(message.strongInfo, strongType)
            val weakType = object : TypeToken<List<StateDetectBean.WeakInfo?>?>() {}.type
            val weakList: List<StateDetectBean.WeakInfo> = Gson().fromJson(message.weakInfo, weakType)
            // copy is called on a default StateDetectBean with positional arguments, so their
            // order must match the order of that class's constructor parameters.
            _stateDetectData.value =
                StateDetectBean().copy(message.status, message.orderId, message.driverStatus, strongList,
                    message.mapType, message.sceneCode, weakList, message.timestamp)
            BusinessLogger.getLogger()
                .debug(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value}")
            // Any parse failure throws before reaching this point and lands in the catch. The
            // timeout then stays armed, so a malformed push still ends in Timeout.
            if (_stateDetectData.value != null) {
                AsyncTaskUtil.removeCallbacks(mTimeoutRunnable)
                BusinessLogger.getLogger().debug(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            BusinessLogger.getLogger().debug(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        BusinessLogger.getLogger().debug(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest) {
            viewModelScope.launch {
                // supervisorScope stops one failing request from cancelling its sibling. Each
                // await also has its own try, so a failure leaves only that response null.
                supervisorScope {
                    val cyborgOrderAsync = async { StateDetectRemoteBiz().requestCyborgOrder() }
                    val hotMapRecommendAsync = async { StateDetectRemoteBiz().requestHotMapRecommend() }

                    var cyborgOrderResponse: StateDetectSelectorOrderListResponse? = null
                    try {
                        cyborgOrderResponse = cyborgOrderAsync.await()
                    } catch (e: Exception) {
                        BusinessLogger.getLogger().error(TAG, "cyBorgOrder:$e")
                    }

                    var hotMapRecommendResponse: StateDetectHotMapRecommendResponse? = null
                    try {
                        hotMapRecommendResponse = hotMapRecommendAsync.await()
                    } catch (e: Exception) {
                        BusinessLogger.getLogger().error(TAG, "hotMapRecommend:$e")
                    }

                    // Either response may be null, which gives a null field in CommonDataBean, but
                    // the bean is still published.
                    _stateDetectCommonData.value =
                        CommonDataBean().copy(cyborgOrderResponse?.orderList, hotMapRecommendResponse?.hotMapRecommend)
                    BusinessLogger.getLogger()
                        .debug(TAG, "handlePush _stateDetectCommonData.value:${_stateDetectCommonData.value}")
                    // Success is reported only if a push has already supplied detection data;
                    // otherwise the status is left unchanged.
                    if (_stateDetectData.value != null) {
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }
        } else {
            // With no extra fetch, Success depends only on detection data already being present.
            if (_stateDetectData.value != null) {
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }

    /**
     * The request runs in viewModelScope, and its result goes only to the caller's callback, not
     * to any LiveData held here.
     */
    fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
                                   callback: NetRequestCallback<BaseNetResponse>) {
        viewModelScope.launch {
            StateDetectRemoteBiz().requestUpdateDriverFeature(updateFeature, callback)
        }
    }
}

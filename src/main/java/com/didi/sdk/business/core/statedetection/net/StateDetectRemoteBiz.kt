/*
 * Sends four state-detection requests to backend hosts taken from RequestEnvService, each built
 * with NetRequestBuilder and sent through NetClient. The order-listening check and the
 * driver-feature sync pass the caller's callback straight to NetClient, so their results arrive
 * only there. The heat-map and order-list methods are suspend functions that turn NetClient's
 * callback into a return value with suspendCancellableCoroutine. The class keeps no state of its
 * own; every call reads host, city, recording and notice values from the singleton services when
 * it builds its request.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.AsyncTaskUtil
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StateDetectRemoteBiz {
    /**
     * 请求服务端诊断听单状态有没有异常，上报消息通知开关状态
     */
    fun doOrderListeningStateCheckRequest(callback: NetRequestCallback<BaseNetResponse>?) {
        // Building and sending happen on the executor thread, so this method returns at once and
        // any outcome reaches the caller only through callback.
        AsyncTaskUtil.getExecutor().execute {
            val builder = NetRequest.NetRequestBuilder()
                .host(RequestEnvService.getInstance().mainHost)
                .path("dCheckDriverStatus")
            // The notice flag is read when the task runs, not when the method is called, and is
            // sent as 1 for enabled or 0 for disabled.
            val request = builder.param(
                "message_notice_status",
                if (AssistantWindowBusinessService.getInstance().isMessageNoticeEnabled) 1 else 0
            ).build()
            NetClient.getInstance().send(request, callback)
        }
    }


    /**
     * 热力图推荐接口，入参：检测类型detectionType=1
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse = withContext(Dispatchers.IO) {
        val builder = NetRequest.NetRequestBuilder().path("dHeatMapRecommend")
            .param("detection_type", 1)
        val request = builder
            .host(RequestEnvService.getInstance().mainHost)
            .build()
        // The coroutine suspends until NetClient calls one of the two callback methods. Each path
        // resumes exactly once, either with a value or with an exception.
        return@withContext suspendCancellableCoroutine<StateDetectHotMapRecommendResponse> { cont ->
            NetClient.getInstance()
                .send(request, object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                    override fun onReceiveResponse(
                        tag: String?,
                        response: StateDetectHotMapRecommendResponse?
                    ) {
                        // A response is accepted only when it is non-null and errno is 0. A
                        // response with errno 5 throws an Exception carrying its errmsg, and a
                        // null response throws one with a null message, so callers must catch
                        // both.
                        if (response != null && response.errno == 0) {
                            cont.resume(response)
                        } else
                            cont.resumeWithException(Exception(response?.errmsg))
                    }

                    // Transport-level failures follow the same path and surface as an Exception
                    // that carries the error response's errmsg.
                    override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                        cont.resumeWithException(Exception(response?.errmsg))
                    }

                })

        }
    }


    /**
     * 获取Cyborg订单列表
     * 入参：检测类型detectionType=1
     */
    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse = withContext(Dispatchers.IO) {
        // POST to the cyborg host with fixed query values. mic_status is 1 only while
        // AudioRecordService reports recording, and session_id is the current time in
        // milliseconds, so each call sends a new value.
        val builder = NetRequest.NetRequestBuilder()
            .host(RequestEnvService.getInstance().cyborgHost)
            .path("dGetCyborgOrderList/index")
            .method(NetRequestType.POST)
            .param("detection_type", 1)
            .param("order_type", 0)
            .param("scene_type", 1)
            .param("filter_type", 2)
            .param("mic_status",if (AudioRecordService.getInstance().isRecording) 1 else 0)
            .param("loop_type", 1)
            .param("city_id", LocationService.getInstance().cityId)
            .param("is_auto", 0)
            .param("online_status", 1)
            .param("is_need_block", 1)
            .param("origin_id", 15)
            .param("view_type", 1)
            .param("page_size", 6)
            .param("sort_type", 0)
            .param("session_id", System.currentTimeMillis())
        // The result handling matches requestHotMapRecommend: errno 0 returns the typed response,
        // and anything else throws with errmsg.
        return@withContext suspendCancellableCoroutine<StateDetectSelectorOrderListResponse> { cont ->
            NetClient.getInstance()
                .send(builder.build(), object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                    override fun onReceiveResponse(
                        tag: String?,
                        response: StateDetectSelectorOrderListResponse?
                    ) {
                        if (response != null && response.errno==0)
                            cont.resume(response)
                        else
                            cont.resumeWithException(Exception(response?.errmsg))
                    }

                    override fun onReceiveError(tag: String?, response: BaseNetResponse) {
                        cont.resumeWithException(Exception(response.errmsg))
                    }

                })

        }
    }


    /**
     * 同步用户特征因子，用户特征因子的最新结果
     * dUpdateDriverFeature/index
     */
    suspend fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>?
    ) {
        // This function suspends only until send has been issued on the IO dispatcher. The
        // server's reply goes to callback, not to the return value.
        withContext(Dispatchers.IO) {
            try {
                val id = updateFeature?.get(0)?.id
            } catch (e: Throwable) {
                //这里异常占位
            }
            // The request is sent as POST_JSON to the driver host. The feature list is sent as a
            // JSON string from Gson, so a null list is sent as the text null.
            val builder = NetRequest.NetRequestBuilder()
                .host(RequestEnvService.getInstance().driverHost)
                .path("dUpdateDriverFeature/index")
                .method(NetRequestType.POST_JSON)
                .param("ticket", DriverInfoService.getInstance().ticket)
                .param("city_id", LocationService.getInstance().cityId)
                .param("access_key_id", AppInfoService.getInstance().accessKeyId)
                .param("appversion", AppInfoService.getInstance().appVersion)
                .param(
                    "update_features", Gson().toJson(updateFeature)
                )
            val request = builder.build()
            NetClient.getInstance().send(request, callback)
        }
    }
}

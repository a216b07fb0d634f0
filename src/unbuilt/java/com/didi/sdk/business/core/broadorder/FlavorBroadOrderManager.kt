/*
 * Decides what happens after a broadcast order is shown or accepted, and the path depends on
 * whether the order is a serial order. A serial order is acted on only while the service info
 * cached by OrderServingService reports state 4. Otherwise, showing it closes the order card and
 * accepting it does nothing. Serial orders reach the UI through the "action_serial_view_show"
 * broadcast: first with the raw order, and after acceptance with a card fetched from the network.
 * Non-serial orders start the order service when shown, and on acceptance they play a sound,
 * record the pick, start serving with a TopSpeedInfo bundle and notify listeners.
 */
package com.didi.sdk.business.core.broadorder

import android.os.Bundle
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.OrderServiceStarter
import com.didi.sdk.business.api.ServingNotifier
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.serial.SerialOrderHelper
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.MessageCenter
import com.didi.sdk.foundation.tools.ToolsManager

class FlavorBroadOrderManager {
    companion object {
        private const val TAG = "FlavorBroadOrderManager"

        @JvmStatic
        fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
            // Step 16 is recorded before any branching, so it is logged for both serial and
            // non-serial orders.
            ToolsManager.getInstance().recordStep(16)
            if (broadOrder.isSerialOrder) {
                val orderServingService = OrderServingService.getInstance()
                val orderCache = orderServingService.orderCache
                val serviceInfo = orderCache.getServiceInfo()
                // 4: the driver is currently in service
                if(serviceInfo == null || serviceInfo.state != 4){
                    // A serial order that arrives while there is no service info, or the state is
                    // not 4, is dropped and the card is closed instead of being shown.
                    BroadOrderManager.getInstance().orderCardView.close()
                    return
                }
                val args = Bundle()
                // The whole order travels serialized under "param_serial_broad_order", and the
                // receiver of "action_serial_view_show" reads it from the intent extras.
                args.putSerializable("param_serial_broad_order", broadOrder)
                MessageCenter.postAction("action_serial_view_show", { intent ->
                    intent.putExtras(args)
                })
            } else {
                OrderServiceStarter.getInstance().start(ContextProviderService.getInstance().context)
            }
        }

        /**
         * 用广播订单中的信息补全响应里缺失的场景和拦截页信息
         */
        @JvmStatic
        fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            // Fields are filled only when missing. An end-off scene of 0 or less counts as
            // missing, so response scene 0 with order scene 3 becomes 3, while a positive response
            // value is kept. The same response object is changed and returned.
            if (response.mEndOffScene <= 0 && response.mBroadOrder != null) {
                response.mEndOffScene = response.mBroadOrder.mEndOffScene
            }
            if (response.mInterceptPageInfo == null && response.mBroadOrder != null) {
                response.mInterceptPageInfo = response.mBroadOrder.mInterceptPageInfo
            }
            return response
        }

        @JvmStatic
        fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
            return broadOrder.isFromHhOrderSelector
        }

        @JvmStatic
        fun successToServing(broadOrder: BroadOrder) {
            if (broadOrder.isSerialOrder) {
                val orderServingService = OrderServingService.getInstance()
                val orderCache = orderServingService.orderCache
                val serviceInfo = orderCache.getServiceInfo()
                // This is the same state-4 check used when showing, so if the driver has left
                // service, accepting the serial order is silently ignored.
                if(serviceInfo == null || serviceInfo.state != 4){
                    return
                }
                // The serial order is linked to the current order before the card request, so the
                // cache keeps the pairing even if the request later fails.
                updateSpeedSerialOrder(broadOrder.orderId())
                requestOrderCard(broadOrder)
            } else {
                // 播放音效
                BroadOrderManager.getInstance().playSound(broadOrder, R.raw.hh_broadorder_accept_succeed)
                SerialOrderHelper.notifyOrderPicked(broadOrder.mOid)
                // 设置设置司机为服务中
                val bundle = Bundle().apply {
                    // TopSpeedInfo carries the order id, the push token and 4, the same value the
                    // serial branches compare the service state against.
                    putParcelable("topSpeed", TopSpeedInfo(broadOrder.mOid, broadOrder.mPushToken, 4))
                }
                val orderServingService = OrderServingService.getInstance()
                orderServingService.serviceManager.startService(broadOrder.mOid, false, bundle, null)

                // Listeners are told of success only after startService has been called for the
                // order.
                ServingNotifier.getInstance().notifyOrderSuccess(broadOrder.mOid)
            }
        }


        @JvmStatic
        private fun updateSpeedSerialOrder(serialOid: String) {
            val orderCache = OrderServingService.getInstance().orderCache
            val currentOrderId = orderCache.getCurrentOrderId()
            // The link is keyed by whatever current order id the cache holds at the moment of the
            // call.
            OrderServingService.getInstance().orderCache.setSerialOid(currentOrderId, serialOid)
        }

        @JvmStatic
        private fun requestOrderCard(order: BroadOrder) {
            val orderId = order.orderId()
            val pushToken = order.pushToken
            val pullType = order.pullType
            // The pull type is captured from the original order before the request, because the
            // fetched card is given this value when it arrives.
            BroadOrderApi.requestSerialOrderCard(orderId, 4, pushToken, object : NetRequestCallback<NOrderCardResponse?> {
                override fun onReceiveResponse(id: String?, result: NOrderCardResponse?) {
                    ApiLogger.getInstance().log("${TAG}serial dOrderCard response successfully")
                    // A response counts as success only with errno 0 and non-null data. The card
                    // then gets the original order's pull type and is shown in place of the raw
                    // order.
                    if (result != null && result.errno == 0 && result.data != null) {
                        val args = Bundle()
                        result.data.mPullType = pullType
                        args.putSerializable("param_serial_broad_order", result.data)
                        MessageCenter.postAction("action_serial_view_show", { intent ->
                            intent.putExtras(args)
                        })
                    } else {
                        // An error or an empty response falls back to the received view, which is
                        // given only the order id.
                        MessageCenter.postAction("action_serial_received_view_show", { intent ->
                            intent.putExtra("param_serial_strive_oid", orderId)
                        })
                        ApiLogger.getInstance().log("${TAG}serial gopick ResponseOrderCard onReceiveResponse data error------")
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    // A network failure takes the same fallback as a bad response, so either
                    // outcome posts exactly one of the two serial view actions.
                    MessageCenter.postAction("action_serial_received_view_show", { intent ->
                        intent.putExtra("param_serial_strive_oid", orderId)
                    })
                    ApiLogger.getInstance().log("${TAG}serial dOrderCard response error")
                }
            })
        }
    }
}

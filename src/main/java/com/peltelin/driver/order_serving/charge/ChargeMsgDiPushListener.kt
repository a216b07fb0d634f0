/*
 * Handles a realtime fee push for an order. It stops if the order id is empty, then copies the
 * timestamp and caches the message's plutus_data string for the order in OrderCache. It parses the
 * total fee into a number and saves the filled OrderFeeInfo to ChargeFeeCache. Any exception is
 * logged and swallowed, so the push is then simply dropped.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.StringUtils
import com.squareup.wire.Wire

class ChargeMsgDiPushListener : OrderFeeDiPushListener() {

    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val orderFeeInfo = OrderFeeInfo()
        try {
            // 订单id为空,则无需继续
            orderFeeInfo.orderId = Wire.get(msg.oid, "")
            if (StringUtils.isEmpty(orderFeeInfo.orderId)) {

                return
            }
            orderFeeInfo.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)

            // 缓存行程信息
            val plutus_data = Wire.get(msg.plutus_data, "")
            // This save happens before the fee is parsed, so plutus_data stays cached even when
            // parsing below fails.
            OrderCache.getInstance().save(orderFeeInfo.orderId, plutus_data)


            // 实时费用结果
            var totalAmount = Wire.get(msg.total_fee, "")
            if (StringUtils.isEmpty(totalAmount)) {
                totalAmount = "0"
            }
            orderFeeInfo.totalFee = totalAmount
            LogService.getInstance().info(
                "ChargeMsgDiPushListener ->  getFee >>tottal= " + orderFeeInfo.totalFee + " , OrderID=  " + orderFeeInfo.orderId
            )

            // For example "12.5" becomes 12.5. A non-numeric string throws, and the catch skips
            // the ChargeFeeCache save.
            orderFeeInfo.fee = totalAmount.toDouble()
            ChargeFeeCache.save(orderFeeInfo)

        } catch (e: Exception) {
            LogService.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}

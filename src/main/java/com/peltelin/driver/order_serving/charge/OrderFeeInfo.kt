package com.peltelin.driver.order_serving.charge

/**
 * The real-time fee of an order, as the fee push gives it.
 */
class OrderFeeInfo {
    /**
     * Empty by default; ChargeFeeCache uses it as the preferences key.
     */
    var orderId: String = ""
    var timestamp: Long = 0
    var totalFee: String = "0"
    var fee: Double = 0.0
}

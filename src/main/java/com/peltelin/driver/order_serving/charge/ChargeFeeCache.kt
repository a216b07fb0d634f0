package com.peltelin.driver.order_serving.charge

import android.content.Context
import com.google.gson.Gson
import com.peltelin.driver.app.DriverApp

/**
 * The latest fee of each order, kept in the preferences file "charge_fee_cache" (order id -> JSON).
 */
object ChargeFeeCache {

    fun save(info: OrderFeeInfo) {
        // A later save for the same orderId overwrites; apply() returns before the disk write
        // finishes.
        DriverApp.getContext().getSharedPreferences("charge_fee_cache", Context.MODE_PRIVATE)
            .edit().putString(info.orderId, Gson().toJson(info)).apply()
    }
}

package com.peltelin.driver.order_serving.serving.ordercache

import android.content.Context
import com.peltelin.driver.app.DriverApp

/**
 * The trip data of each order, kept in the preferences file "order_cache" (order id -> data).
 */
class OrderCache private constructor() {

    /**
     * A later save for the same orderId overwrites; apply() returns before the write reaches disk.
     */
    fun save(orderId: String, plutusData: String) {
        DriverApp.getContext().getSharedPreferences("order_cache", Context.MODE_PRIVATE)
            .edit().putString(orderId, plutusData).apply()
    }

    companion object {
        /**
         * Created with the companion; the private constructor keeps this the only instance.
         */
        private val instance = OrderCache()

        @JvmStatic
        fun getInstance(): OrderCache = instance
    }
}

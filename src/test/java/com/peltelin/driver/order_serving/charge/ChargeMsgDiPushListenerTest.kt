/*
 * Sends realtime fee pushes as encoded protobuf bytes to the listener that start-up registered,
 * and checks the two SharedPreferences caches it writes. order_cache keeps the raw plutus_data
 * under the order id. charge_fee_cache keeps the parsed fee and timestamp as OrderFeeInfo JSON. A
 * non-numeric fee skips the fee cache, and an empty order id skips both caches. Each test waits on
 * a cache key before asserting.
 */
package com.peltelin.driver.order_serving.charge

import android.content.Context
import com.didi.sdk.dpush.DPushApiService
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.google.gson.Gson
import com.peltelin.driver.smartcall.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChargeMsgDiPushListenerTest {

    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Sends a fee push as bytes through the push replacement, to the listener that the start registered. */
    private fun push(oid: String, totalFee: String) = DPushApiService.deliver(
        OrderRealtimeFeeReqV2::class.java,
        OrderRealtimeFeeReqV2.Builder().oid(oid).timestamp(1700L).plutus_data("{\"a\":1}").total_fee(totalFee).build().toByteArray()
    )

    @Test
    fun feePushLandsInBothCaches() {
        push("fee-o1", "12.5")
        // Waits until the fee entry is written before reading either cache.
        awaitMain { prefs("charge_fee_cache").contains("fee-o1") }
        assertEquals("{\"a\":1}", prefs("order_cache").getString("fee-o1", null))
        // total_fee "12.5" is parsed to 12.5, and the push timestamp 1700 is kept.
        val info = Gson().fromJson(prefs("charge_fee_cache").getString("fee-o1", null), OrderFeeInfo::class.java)
        assertEquals(12.5, info.fee, 0.0)
        assertEquals(1700L, info.timestamp)
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("getFee >>tottal= 12.5 , OrderID=  fee-o1") })
    }

    @Test
    fun nonNumericFeeKeepsOnlyTheTripData() {
        push("fee-o2", "abc")
        // Waits on order_cache, since this push never writes charge_fee_cache.
        awaitMain { prefs("order_cache").contains("fee-o2") }
        assertFalse(prefs("charge_fee_cache").contains("fee-o2"))
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("failed to parse realtime fee") })
    }

    @Test
    fun emptyOrderIdCachesNothing() {
        push("", "3")
        // The second push gives a key to wait on before the empty id is checked.
        push("fee-o3", "3")
        awaitMain { prefs("charge_fee_cache").contains("fee-o3") }
        assertFalse(prefs("order_cache").contains(""))
        assertFalse(prefs("charge_fee_cache").contains(""))
    }
}

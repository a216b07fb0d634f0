/*
 * Tests the POI request models and helpers: the request map of PoiDeleteParam, the validity and
 * copies of PoiSelectPointPair, and the text form of WayPointDataPair. It also checks how
 * GeoServiceAreaChecker decides for global requests and for points inside and outside its area,
 * and the hex trace ids of TraceIdGenerator.
 */
package com.sdk.poibase

import com.sdk.poibase.model.RpcPoi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class PoiParamsTest {
    private fun poi(lat: Double, lng: Double) = RpcPoi().apply { this.lat = lat; this.lng = lng }

    @Test
    fun deleteParamBuildsTheRequestMap() {
        val param = PoiDeleteParam().apply {
            passengerId = "p9"; poiId = "x"; lat = 1.0; lng = 2.0; placeType = 3; srcTag = "s"
            displayName = "Home"; address = "A"; cityId = 7
        }
        // Map values are compared boxed, so lat and lng must stay Double and place_type Int.
        // cityId is set but must not appear, and user_id falls back to the passenger id when no
        // user id is set.
        val expected = mapOf("api_version" to "1.0.1", "passenger_id" to "p9", "user_id" to "p9",
            "displayname" to "Home", "address" to "A", "lat" to 1.0, "lng" to 2.0, "poiid" to "x",
            "place_type" to 3, "srctag" to "s")
        val context = RuntimeEnvironment.getApplication()
        assertEquals(expected, param.toParamMap(context))
        param.userId = "u2"
        assertEquals("u2", param.toParamMap(context)["user_id"])
        // With both ids empty, the key is left out rather than sent empty.
        param.userId = ""; param.passengerId = ""
        assertFalse(param.toParamMap(context).containsKey("user_id"))
    }

    @Test
    fun pointPairsCheckAndCopyTheirPoi() {
        val pair = PoiSelectPointPair()
        assertFalse(pair.hasValidRpcPoi())
        pair.rpcPoi = poi(0.0, 0.0)
        // A POI at 0.0, 0.0 counts as invalid, the same as no POI.
        assertFalse(pair.hasValidRpcPoi())
        pair.rpcPoi = poi(35.6, 139.7)
        assertTrue(pair.hasValidRpcPoi())
        val copy = pair.copy()
        assertNotSame(pair, copy)
        // copy and clone give a new pair that shares the same RpcPoi object.
        assertSame(pair.rpcPoi, copy.rpcPoi)
        assertSame(pair.rpcPoi, (pair.clone() as PoiSelectPointPair).rpcPoi)
        val wayPoint = WayPointDataPair(1, true, null)
        assertEquals("WayPointDataPair{addressType=1, mRpcPoi=null}", wayPoint.toString())
    }

    @Test
    fun serviceAreaPassesGlobalRequestsAndPointsInsideThePolygon() {
        assertTrue(GeoServiceAreaChecker.isInServiceArea(AddressParam().apply { isGlobalRequest = true }))
        assertTrue(GeoServiceAreaChecker.isInServiceArea(CommonParam().apply { isGlobalRequest = true }))
        // 35.69, 139.69 must fall inside the area and 22.3, 114.2 outside it. An AddressParam that
        // is neither global nor given an address is refused, and so is null.
        assertTrue(GeoServiceAreaChecker.isInServiceArea(CommonParam().apply { currentAddress = poi(35.69, 139.69) }))
        assertTrue(GeoServiceAreaChecker.isInServiceArea(AddressParam().apply { currentAddress = poi(35.69, 139.69) }))
        assertFalse(GeoServiceAreaChecker.isInServiceArea(CommonParam().apply { currentAddress = poi(22.3, 114.2) }))
        assertFalse(GeoServiceAreaChecker.isInServiceArea(AddressParam()))
        // The casts pick the AddressParam and CommonParam overloads of isInServiceArea.
        assertFalse(GeoServiceAreaChecker.isInServiceArea(null as AddressParam?))
        assertFalse(GeoServiceAreaChecker.isInServiceArea(null as CommonParam?))
    }

    @Test
    fun traceIdsCountFromTheAddress() {
        val loopback = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))
        val first = TraceIdGenerator.generateId(loopback)
        val second = TraceIdGenerator.generateId(loopback)
        assertTrue(first, first.matches(Regex("7f000001[0-9a-f]{24}")))
        // The last 8 digits are a counter that grows by one per call and wraps at 2^32, so
        // ffffffff is followed by 00000000.
        assertEquals((first.takeLast(8).toLong(16) + 1) % (1L shl 32), second.takeLast(8).toLong(16))
        assertTrue(TraceIdGenerator.generateId(null).matches(Regex("[0-9a-f]{32}")))
    }
}

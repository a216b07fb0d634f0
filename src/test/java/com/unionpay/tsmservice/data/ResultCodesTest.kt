/*
 * Checks the two error-code mappings of ResultCodes. Listed codes map to fixed codes, and 0000 and
 * 000000 map to an empty string. Other service codes get a leading 1 and other SDK codes a leading
 * 2. Empty or null input maps to 00000 or 20000.
 */
package com.unionpay.tsmservice.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCodesTest {

    @Test
    fun mapsKnownServiceCodesAndPrefixesUnknownOnes() {
        val cases = mapOf("0000" to "", "10001" to "00001", "10017" to "00004", "0045" to "00046",
            "10046" to "00049", "10005" to "110005", "0012" to "10012", "" to "00000")
        for ((code, mapped) in cases) assertEquals(code, mapped, ResultCodes.mapErrorCode(code))
        assertEquals("00000", ResultCodes.mapErrorCode(null))
    }

    @Test
    fun mapsSdkCodesIgnoringCaseAndPrefixesUnknownOnes() {
        val cases = mapOf("000000" to "", "third_party_sdk_0002" to "20044", "ABC" to "2ABC", "" to "20000")
        for ((code, mapped) in cases) assertEquals(code, mapped, ResultCodes.mapSdkErrorCode(code))
        assertEquals("20000", ResultCodes.mapSdkErrorCode(null))
    }
}

/*
 * Checks dp and sp conversion at Robolectric's default density, and the start string for the
 * rolling number animation.
 */
package com.kf.universal.pay.onecar.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DensityUtilsTest {

    @Test
    fun convertsDpAndSpAtDensityOne() {
        assertEquals(10, 10.dpToPx())
        // 1.5 dp rounds up to 2 px.
        assertEquals(2, 1.5.dpToPx())
        assertEquals(0f, 0.dpToPxFloat(), 0f)
        assertEquals(12, 12.spToPx())
    }

    @Test
    fun rollingNumberStartsOneBelowEachDigit() {
        // Each digit drops by one, so 12.50 gives 01.49 with 0 wrapping to 9, and 1.2.3 keeps only
        // 1.2.
        assertEquals("01.49", getInitScrollNumStr("12.50"))
        assertEquals("6", getInitScrollNumStr("7"))
        assertEquals("0", getInitScrollNumStr("1a2"))
        assertEquals("0.1", getInitScrollNumStr("1.2.3"))
    }

    @Test
    fun emptyIntegerPartThrows() {
        for (s in listOf("", ".5", "a1")) {
            try {
                getInitScrollNumStr(s)
                // Reached only when no NumberFormatException was thrown.
                throw AssertionError(s)
            } catch (expected: NumberFormatException) {
            }
        }
    }
}

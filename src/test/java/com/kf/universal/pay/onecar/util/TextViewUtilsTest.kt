/*
 * Checks the TextView extension helpers on a Robolectric TextView that starts with the text "old".
 * Blank input hides the view or leaves it INVISIBLE and keeps the earlier text. Filled input sets
 * the text and shows the view. A null value takes the given default, and a null receiver makes the
 * helpers return false.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewUtilsTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test starts from the text
     * "old" with the default visibility.
     */
    private val tv = TextView(RuntimeEnvironment.getApplication()).apply { text = "old" }

    @Test
    fun blankTextHidesAndFilledTextShows() {
        assertFalse(tv.notNullOrBlankToVisible("  "))
        assertEquals(View.GONE, tv.visibility)
        assertTrue(tv.notNullOrBlankToVisible("A"))
        assertEquals("A", tv.text.toString())
        assertEquals(View.VISIBLE, tv.visibility)
        // The call still returns true, but with this lambda answering true the shown text stays
        // "A" instead of becoming "B".
        assertTrue(tv.notNullOrBlankToVisible("B") { _, _ -> true })
        assertEquals("A", tv.text.toString())
    }

    @Test
    fun settersKeepOrDefaultOnBlank() {
        // A blank value returns false and leaves the text "old" untouched.
        assertFalse(tv.setNotNullOrBlank(" "))
        assertEquals("old", tv.text.toString())
        assertTrue(tv.setNotNullOrBlank("B"))
        tv.setTextOrDefault(null, "-")
        assertEquals("-", tv.text.toString())
        // An empty string gives INVISIBLE rather than GONE, and the default text set just before
        // stays.
        tv.visibleOrInvisible("")
        assertEquals(View.INVISIBLE, tv.visibility)
        assertEquals("-", tv.text.toString())
    }

    @Test
    fun nullReceiverDoesNothing() {
        val none: TextView? = null
        assertFalse(none.notNullOrBlankToVisible("A"))
        assertFalse(none.setNotNullOrBlank("A"))
    }
}

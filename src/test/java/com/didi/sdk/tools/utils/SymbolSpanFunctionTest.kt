/*
 * Applies each symbol span function to the first character of a price text and checks the one span
 * it adds. It then checks that the runnable and callable adapters run their lambdas.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SymbolSpanFunctionTest {

    /**
     * Runs f on the range 0 to 1 of a fresh text and requires f to return the same instance.
     * Exactly one span of any type must cover only the symbol; it is then cast to S.
     */
    private inline fun <reified S> spanOf(f: (SpannableString, Int, Int) -> SpannableString): S {
        val text = SpannableString("¥12.50")
        assertSame(text, f(text, 0, 1))
        val span = text.getSpans(0, text.length, Any::class.java).single()
        assertEquals(0, text.getSpanStart(span))
        assertEquals(1, text.getSpanEnd(span))
        return span as S
    }

    @Test
    fun eachFunctionPutsItsSpanOnTheSymbol() {
        assertEquals(Color.RED, spanOf<ForegroundColorSpan>(SymbolColorSpanFunction(Color.RED)).foregroundColor)
        val dp = spanOf<AbsoluteSizeSpan>(SymbolSizeDpSpanFunction(12, true))
        assertEquals(12, dp.size)
        assertTrue(dp.dip)
        // The float pixel size is stored as the integer 24.
        assertEquals(24, spanOf<AbsoluteSizeSpan>(SymbolSizePxSpanFunction(24f)).size)
        assertEquals(0.8f, spanOf<RelativeSizeSpan>(SymbolScaleSpanFunction(0.8f)).sizeChange, 0f)
        assertEquals(Typeface.NORMAL, spanOf<StyleSpan>(PlainSpanFunction).style)
    }

    @Test
    fun lambdaAdaptersRunTheirLambda() {
        var ran = false
        // run discards the lambda's 42.
        InvokeRunnable { ran = true; 42 }.run()
        assertTrue(ran)
        assertEquals("x", InvokeCallable { "x" }.call())
    }
}

/*
 * Unit checks for small home helpers: UrlBuilder query building, the countdown formatter, the
 * whole-text highlight span and the API base URL constant.
 */
package com.didi.sdk.business.core.home.util

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeUtilTest {

    @Test
    fun urlBuilderAppendsParamsAndSkipsEmptyOnes() {
        // The first parameter is joined with ? and later ones with &; a pair with an empty key or
        // an empty value is dropped, so the two empty pairs below leave the URL unchanged.
        val builder = UrlBuilder("a").appendParam("x", "1")
        assertEquals("a?x=1", builder.getUrl())
        assertEquals("a?x=1&y=2", builder.appendParam("y", "2").getUrl())
        assertEquals("a?x=1&y=2", builder.appendParam("", "3").appendParam("z", "").getUrl())
        // With encoding on, the space in the value becomes %20.
        assertEquals("u?q=a%20b", UrlBuilder("u").appendParamEncoded("q", "a b", true).getUrl())
    }

    @Test
    fun countdownShowsMinutesAndSecondsWithoutHours() {
        // 3725000 ms is 1 h 2 min 5 s; the hour is dropped and only 02:05 is shown.
        assertEquals("02:05", TimeConvertUtils.getFormattedCountdown(3725000))
    }

    @Test
    fun highlightColoursTheWholeText() {
        // The result must be a Spanned with a single ForegroundColorSpan of #46648C that runs from
        // the start to the text end at 3.
        val text = ColorTextHelper.highlight("abc") as Spanned
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals("abc", text.toString())
        assertEquals(Color.parseColor("#46648C"), spans.single().foregroundColor)
        assertEquals(3, text.getSpanEnd(spans.single()))
    }

    @Test
    fun environmentUrlsAreResolvedOnHttps() {
        assertEquals("https://api.fleetcloud.example/biz-api/v1/", HomeConstants.API_V1_BASE_URL)
    }
}

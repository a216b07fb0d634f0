/*
 * Checks the feedback helpers: the host whitelist, the WebView URL check and its info logs, size
 * and decimal formatting, toasts, map-to-JSON conversion, and creation of the feedback cache
 * directory.
 */
package com.didichuxing.afanty.feedback.common

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackUtilsTest {

    private fun infoLogs() = ShadowLog.getLogsForTag("omegasdk").map { it.msg }

    @Test
    fun acceptsListedHostsAndTheirSubdomainsOnly() {
        // Subdomains and a scheme-less URL pass, and host matching ignores case. A lookalike
        // suffix, the host placed inside a path, null and an unparseable URL all fail.
        val urls = listOf("https://a.chelun.com/x", "https://xchelun.com", "chelun.com/p",
            "HTTPS://RENDER.ALIPAY.COM", "https://evil.example/chelun.com", null, "http://a b")
        assertEquals(listOf(true, false, true, true, false, false, false), urls.map { FeedbackUtils.isUrlInWhitelist(it) })
    }

    @Test
    fun checksTheWebViewPageAndLogsTheResult() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        webView.loadUrl("https://ride-app.example/p")
        assertEquals(true, FeedbackUtils.isValidWebViewUrl(webView))
        assertEquals(false, FeedbackUtils.isValidWebViewUrl(null))
        // A page logs its URL and then true; null logs only false.
        assertEquals(listOf("validateUrl:https://ride-app.example/p", "validateUrl:true", "validateUrl:false"), infoLogs())
    }

    @Test
    fun formatsSizesAndShowsToasts() {
        // Byte counts stay whole, while larger units step by 1024 and show two decimals.
        assertEquals(listOf("512B", "1.50KB", "1.00MB", "1.00GB"),
            listOf(512L, 1536L, 1048576L, 1073741824L).map { FeedbackUtils.formatSize(it) })
        assertEquals("2.35", FeedbackUtils.formatTwoDecimals(2.345))
        assertEquals("3.00", FeedbackUtils.formatTwoDecimals(3.0))
        FeedbackUtils.showToast("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun convertsMapsToJsonAndPreparesTheFeedbackDir() {
        val info = linkedMapOf<String, Any>("a" to 1, "b" to true, "c" to listOf("x", 2L))
        // The Boolean entry is left out, the long prints as a plain number, and insertion order is
        // kept. Null gives an empty string.
        assertEquals("{\"a\":1,\"c\":[\"x\",2]}", JsonConverter.toJsonString(info))
        assertEquals("", JsonConverter.toJsonString(null))
        assertEquals("{}", JsonConverter.toJsonString(HashMap()))
        // A null context is accepted without throwing; the real init then yields an existing
        // feedback folder in the cache directory.
        FeedbackDirHolder.init(null)
        val app = RuntimeEnvironment.getApplication()
        FeedbackDirHolder.init(app)
        assertEquals(true, FeedbackDirHolder.getFeedbackDir().isDirectory)
        assertEquals(app.cacheDir.resolve("feedback"), FeedbackDirHolder.getFeedbackDir())
    }
}

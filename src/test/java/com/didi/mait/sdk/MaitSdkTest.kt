/*
 * Checks how MaitConfig builds config file URLs from type, version and build kind, plus its upload
 * URL. Also checks that EventDispatcher routes each event to the listener registered first for its
 * app id.
 */
package com.didi.mait.sdk

import com.didi.mait.sdk.config.MaitConfig
import com.didi.mait.sdk.tracking.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaitSdkTest {

    @Test
    fun configUrlsFollowTypeAndVersion() {
        val root = "https://cdn.example/mait/config/"
        // The third argument picks the file name. 1 gives the versioned name and 2 adds _stable. 3
        // drops platform and version for the preview file. A null or empty version drops the
        // version part.
        assertEquals(root + "mait_a_android_3.json", MaitConfig.buildConfigUrl("a", "3", 1, 0))
        assertEquals(root + "mait_a_android_3_stable.json", MaitConfig.buildConfigUrl("a", "3", 2, 0))
        assertEquals(root + "mait_a_preview.json", MaitConfig.buildConfigUrl("a", "3", 3, 0))
        assertEquals(root + "mait_a_android.json", MaitConfig.buildConfigUrl("a", null, 1, 0))
        assertEquals(root + "mait_a_android.json", MaitConfig.buildConfigUrl("a", "", 1, 0))
        assertEquals("https://stats.example/upload/getPublicUrls.node", MaitConfig.getUploadUrl(0))
    }

    @Test
    fun firstListenerPerAppIdGetsTheEvents() {
        val got = mutableListOf<Pair<String, Any?>>()
        // A null listener does not claim the id, and later listeners do not replace the first real
        // one, so only the first lambda hears events.
        EventDispatcher.register("m1", null)
        EventDispatcher.register("m1") { id, params -> got += id to params }
        EventDispatcher.register("m1") { _, _ -> got += "second" to null }
        val params = mutableMapOf<String, Any>("k" to 1)
        EventDispatcher.dispatch("m1", "e1", params)
        // An id with no listener drops the event. The single delivered event carries its id and
        // the very params map passed in.
        EventDispatcher.dispatch("m2", "e1", params)
        assertEquals(1, got.size)
        assertEquals("e1", got[0].first)
        assertSame(params, got[0].second)
    }
}

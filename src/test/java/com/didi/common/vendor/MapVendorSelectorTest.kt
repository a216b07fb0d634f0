/*
 * Checks how MapVendorSelector turns a requested vendor into the one used, going by the
 * application's package name and one toggle. Also covers how it reads its support, map type,
 * navigation feature and tile toggles. appOf wraps the test application so that both the context
 * and its application context report a chosen package name.
 */
package com.didi.common.vendor

import android.content.Context
import android.content.ContextWrapper
import com.didi.common.map.MapVendor
import com.didi.common.map.MapVendor.DIDI
import com.didi.common.map.MapVendor.DMAP_ONLY
import com.didi.common.map.MapVendor.GOOGLE
import com.didi.common.map.MapVendor.TENCENT
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapVendorSelectorTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * getApplicationContext returns the wrapper itself, so a selector that reads the package from
     * the application context still sees pkg.
     */
    private fun appOf(pkg: String): Context = object : ContextWrapper(app) {
        override fun getApplicationContext() = this
        override fun getPackageName() = pkg
    }

    /**
     * Resolves each requested vendor for the same package and keeps their order.
     */
    private fun resolve(pkg: String, vararg inputs: MapVendor) =
        inputs.map { MapVendorSelector.resolveVendor(it, appOf(pkg)) }

    /**
     * Clears every toggle a test set, so the next test starts with all of them unset.
     */
    @After
    fun tearDown() = Apollo.clear()

    @Test
    fun resolvesTheVendorFromThePackage() {
        // The test application's own package keeps GOOGLE as requested.
        assertEquals(GOOGLE, MapVendorSelector.resolveVendor(GOOGLE, app))
        // For the first rider package, GOOGLE stays, while DMAP_ONLY and TENCENT both become DIDI.
        assertEquals(listOf(GOOGLE, DIDI, DIDI), resolve("com.huaxiaozhu.rider", GOOGLE, DMAP_ONLY, TENCENT))
        // For the driver package, both requests become DIDI while the new map type toggle is
        // unset.
        assertEquals(listOf(DIDI, DIDI), resolve("com.huaxiaozhu.driver", GOOGLE, TENCENT))
        Apollo.setToggle("didimap_android_new_map_type_toggle", true, emptyMap())
        // With that toggle on, the same driver request gives TENCENT.
        assertEquals(listOf(TENCENT), resolve("com.huaxiaozhu.driver", GOOGLE))
        // The third package turns both DIDI and TENCENT into GOOGLE.
        assertEquals(listOf(GOOGLE, GOOGLE), resolve("com.app99.driver", DIDI, TENCENT))
        // A package with the global segment after a dot gives GOOGLE. One that only starts with
        // that segment keeps DIDI.
        assertEquals(listOf(GOOGLE), resolve("x.didiglobal.y", DIDI))
        assertEquals(listOf(DIDI), resolve("didiglobal.y", DIDI))
        // A null context leaves the requested vendor unchanged.
        assertEquals(TENCENT, MapVendorSelector.resolveVendor(TENCENT, null))
    }

    @Test
    fun readsTheMapToggles() {
        // With no toggles set, support is reported, the map type toggle is off and the navigation
        // feature is the empty string. Neither the test app's own package nor a null context shows
        // the Google tile.
        assertTrue(MapVendorSelector.isSupported())
        assertFalse(MapVendorSelector.isMapTypeToggleOn())
        assertEquals("", MapVendorSelector.getNaviFeature())
        assertFalse(MapVendorSelector.shouldShowGoogleTile(app))
        assertFalse(MapVendorSelector.shouldShowGoogleTile(null))
        // The rider package shows the tile while its toggle is unset.
        assertTrue(MapVendorSelector.shouldShowGoogleTile(appOf("com.huaxiaozhu.rider")))
        // Setting the tile toggle off hides the tile, and setting it on shows it again; the
        // parameter map may be null or empty.
        Apollo.setToggle("hawaii_show_google_tile_toggle", false, null)
        assertFalse(MapVendorSelector.shouldShowGoogleTile(appOf("com.huaxiaozhu.rider")))
        Apollo.setToggle("hawaii_show_google_tile_toggle", true, emptyMap())
        assertTrue(MapVendorSelector.shouldShowGoogleTile(appOf("com.huaxiaozhu.rider")))
        Apollo.setToggle("didimap_android_map_type_toggle", true, emptyMap())
        // The navigation feature is read from the NAVI_FEATURE parameter of its toggle, so here it
        // is v2.
        Apollo.setToggle("didimap_android_hwi_navi_feature_toggle", true, mapOf("NAVI_FEATURE" to "v2"))
        assertTrue(MapVendorSelector.isMapTypeToggleOn())
        assertEquals("v2", MapVendorSelector.getNaviFeature())
    }
}

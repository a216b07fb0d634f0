/*
 * Checks two start-up rules that read Apollo toggles. One is the city update interval, which takes
 * the toggle's minutes or falls back to 20 minutes. The other is the key-value storage config,
 * which uses mode 2 and follows two toggles once init runs again. The toggles are cleared after
 * each test.
 */
package com.peltelin.driver.app.third

import com.didi.sdk.business.api.KVStorageService
import com.peltelin.driver.app.third.kvstorage.KVStorageInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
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
class InitHelperRulesTest {

    @After
    fun clearToggles() = Apollo.clear()

    @Test
    fun cityUpdateIntervalFollowsItsToggle() {
        // With no toggle the interval is 1,200,000 ms, which is 20 minutes.
        assertEquals(1_200_000L, LocationInitHelper.getUpdateCityInterval())
        Apollo.setToggle("hh_driver_update_city_id_config", true, mapOf("time_interval" to 5))
        // time_interval counts minutes: 5 × 60,000 gives 300,000 ms.
        assertEquals(300_000L, LocationInitHelper.getUpdateCityInterval())
        // The toggle turned on without time_interval falls back to the default.
        Apollo.setToggle("hh_driver_update_city_id_config", true, emptyMap())
        assertEquals(1_200_000L, LocationInitHelper.getUpdateCityInterval())
    }

    @Test
    fun kvStorageUsesModeTwoOnSdk35AndItsToggles() {
        // This is the config that start-up passed: mode 2, with both toggles off.
        val config = KVStorageService.getInstance().config
        assertEquals(2, config.mode)
        assertFalse(config.switchToMMKV)
        assertFalse(config.optimizeSharedPreferences)
        Apollo.setToggle("kfdriver_storage_switch_to_mmkv", true, emptyMap())
        Apollo.setToggle("kfdriver_preferences_optimization", true, emptyMap())
        // init must run again after setting the toggles, because the config from start-up does not
        // follow toggles set later.
        KVStorageInitHelper.init(RuntimeEnvironment.getApplication())
        assertTrue(KVStorageService.getInstance().config.switchToMMKV)
        assertTrue(KVStorageService.getInstance().config.optimizeSharedPreferences)
    }
}

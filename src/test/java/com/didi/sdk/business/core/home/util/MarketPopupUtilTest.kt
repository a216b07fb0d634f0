/*
 * Shows how MarketPopupUtil.getSourceTxt chooses between the caller's text, the configured
 * template and an empty string, depending on the pop source toggle and its parameters.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfoService
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketPopupUtilTest {
    private val toggle = "hhdriver_pop_source_config"

    @After
    fun clear() = Apollo.clear()

    @Test
    fun sourceTextFollowsTheToggle() {
        // With the toggle unset the result is empty, even though a server text is passed.
        assertEquals("", MarketPopupUtil.getSourceTxt("Srv"))

        // use_service 1 returns the caller's text when there is one; with null the template is
        // used instead, with {AppName} replaced by the app name.
        Apollo.setToggle(toggle, true, mapOf("use_service" to 1, "zx_act_main_part" to "Welcome to {AppName}"))
        assertEquals("Srv", MarketPopupUtil.getSourceTxt("Srv"))
        assertEquals("Welcome to " + AppInfoService.getInstance().appName, MarketPopupUtil.getSourceTxt(null))

        // Without use_service and with an empty template, the result is empty again.
        Apollo.setToggle(toggle, true, mapOf("zx_act_main_part" to ""))
        assertEquals("", MarketPopupUtil.getSourceTxt("Srv"))
    }
}

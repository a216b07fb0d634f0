/*
 * Checks what DriverApp's start-up leaves in the shared SDK singletons: the application context, a
 * loopback host property, push host and settings, offline state, analytics source type, pay
 * channel and security host. Two more tests follow changes after start. Signing in asks for the
 * toggles again with the driver's car level, and going online through the chuche link changes the
 * push connecting title. Each of these tests undoes its change in finally.
 */
package com.peltelin.driver.app

import android.net.Uri
import com.didi.safety.god.manager.SafetyGodManager
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.PayApi
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.ApiServiceProxy
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.net.HostSetting
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.SchemeJumper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverAppStartTest {

    /**
     * Reads the title through the callback that start-up registered on the push proxy; the !! fail
     * the test if none was registered.
     */
    private fun pushTitle() = ApiServiceProxy.getInstance().state.callback!!
        .getNotificationConfigProvider()!!.getPushConnectingTitle()

    @Test
    fun startRunsTheStartUpHelpers() {
        assertSame(RuntimeEnvironment.getApplication(), DriverApp.getContext())
        // The host property points at the local loopback address on some port.
        assertTrue(System.getProperty(HostSetting.PROPERTY)!!.startsWith("http://127.0.0.1:"))
        val push = ApiServiceProxy.getInstance().state
        assertEquals(RequestEnvService.getInstance().pushHost, push.pushHost)
        assertFalse(push.needHandleKickOffError)
        assertFalse(OnlineStateBusinessService.getInstance().isOnline)
        AnalyticsApi.getInstance().track("start_test", emptyMap<String, Any>())
        // An event tracked with no params comes out with source_type 2 added.
        assertEquals(2, AnalyticsApi.getInstance().events.last().params["source_type"])
        assertEquals("Off duty", pushTitle())
        assertEquals("101-0-001", PayApi.getInstance().provider.channelCode)
        assertEquals("https://security.example", SafetyGodManager.getHost())
    }

    @Test
    fun signingInRefreshesTheTogglesWithTheDriver() {
        // Before sign-in the toggle request carries an empty car_level.
        assertEquals("", Apollo.getLastRequestParams().params["car_level"])
        DriverInfoService.getInstance().signIn("d1", "5550101", "t1", "k1", "car-7", "c1")
        try {
            assertEquals("car-7", Apollo.getLastRequestParams().params["car_level"])
        } finally {
            DriverInfoService.getInstance().signOut()
        }
    }

    @Test
    fun goingOnlineRetitlesThePushNotification() {
        // The chuche link switches the driver online.
        SchemeJumper.getInstance().jump(Uri.parse("peltelin://chuche"))
        try {
            assertTrue(OnlineStateBusinessService.getInstance().isOnline)
            assertEquals("Online, receiving orders", pushTitle())
        } finally {
            // Resets the online state directly through the default provider rather than through
            // another link.
            OnlineStateBusinessServiceProvider.getDefault().setOnline(false)
        }
    }
}

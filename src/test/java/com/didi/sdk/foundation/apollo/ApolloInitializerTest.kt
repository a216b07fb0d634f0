package com.didi.sdk.foundation.apollo

import com.didi.sdk.business.api.InitParams
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.foundation.apollo.request.GlobalParamsRequestHandler
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.net.RequestParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApolloInitializerTest {

    private val toggles = ToggleServiceProvider.getInstance()

    @After
    fun clear() = Apollo.clear()

    @Test
    fun togglesReadTheStoreAndFallBackToTheirDefaults() {
        assertTrue(toggles is ApolloInitializer)
        val policy = toggles.getToggle("hh_driver_going_endcharge_policy")
        assertFalse(policy.allow())
        assertNull(policy.experiment)
        assertTrue(toggles.getToggle("x", true).allow())
        Apollo.setToggle("hh_driver_going_endcharge_policy", true, mapOf("distance_a" to 300))
        assertTrue(policy.allow())
        assertEquals(300, policy.experiment!!.getParam("distance_a", 200))
        assertEquals(7, policy.experiment!!.getParam("missing", 7))
        Apollo.setToggle("x", false, null)
        assertFalse(toggles.getToggle("x").allow())
    }

    @Test
    fun aListenerHearsEachChangeOfItsToggleOnly() {
        val heard = mutableListOf<IToggle>()
        val toggle = toggles.getToggleWithListener("kfdriver_mixing_err_report", false) { heard += it }
        Apollo.setToggle("other", true, null)
        Apollo.setToggle("kfdriver_mixing_err_report", true, null)
        assertEquals(listOf<IToggle>(toggle), heard)
    }

    @Test
    fun startSendsTheUserAndTheGlobalParamsReadAtRequestTime() {
        var global = mapOf<String, Any?>("a" to 1)
        toggles.init(InitParams(RuntimeEnvironment.getApplication(), null, mapOf("c" to 4), "u1", "t1") { global })
        global = mapOf("a" to 2, "b" to 3)
        toggles.start()
        assertEquals(mapOf("c" to 4, "uid" to "u1", "token" to "t1", "a" to 2, "b" to 3), Apollo.getLastRequestParams().params)
    }

    @Test
    fun globalParamsOverwriteRequestParams() {
        val params = RequestParams().apply { this.params.putAll(mapOf("a" to 1, "c" to 4)) }
        GlobalParamsRequestHandler { mapOf("a" to 2, "b" to 3) }.handleRequestParams(params)
        assertEquals(mapOf("a" to 2, "c" to 4, "b" to 3), params.params)
    }
}

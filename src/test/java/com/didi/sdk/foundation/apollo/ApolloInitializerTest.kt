/*
 * Checks that starting the toggle service sends the user id, the token, the fixed params and the
 * global params. The global params are read when start runs, not at init.
 */
package com.didi.sdk.foundation.apollo

import com.didi.sdk.business.api.InitParams
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApolloInitializerTest {

    private val toggles = ToggleServiceProvider.getInstance()

    /**
     * Resets Apollo's recorded state so one test's request params do not reach the next.
     */
    @After
    fun clear() = Apollo.clear()

    @Test
    fun startSendsTheUserAndTheGlobalParamsReadAtRequestTime() {
        var global = mapOf<String, Any?>("a" to 1)
        toggles.init(InitParams(RuntimeEnvironment.getApplication(), null, mapOf("a" to 1, "c" to 4), "u1", "t1") { global })
        global = mapOf("a" to 2, "b" to 3)
        toggles.start()
        // The global a=2 overrides the fixed a=1.
        assertEquals(mapOf("c" to 4, "uid" to "u1", "token" to "t1", "a" to 2, "b" to 3), Apollo.getLastRequestParams().params)
    }
}

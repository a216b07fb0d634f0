package com.didi.sdk.business.core.broadorder.api

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadOrderBusinessConfigTest {

    @Test
    fun buildKeepsTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BroadOrderBusinessConfig.build { app(app) }.app)
    }

    @Test(expected = UninitializedPropertyAccessException::class)
    fun buildWithoutAppFails() {
        BroadOrderBusinessConfig.Builder().build()
    }
}

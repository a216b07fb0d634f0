/*
 * Registers context param providers through ParamsManager and reads them back through
 * ContextParamHolder, checking how the token merges into the params map.
 */
package com.kf.universal.base.params

import android.content.Context
import com.kf.universal.base.holder.ContextParamHolder
import com.kf.universal.base.params.provider.ContextParamProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class ParamsManagerTest {

    /**
     * A provider that returns the given map, which may be null, and the token tk.
     */
    private fun provider(map: HashMap<String, Any>?) = object : ContextParamProvider {
        override fun getParams(context: Context?) = map
        override fun getToken(context: Context?) = "tk"
    }

    @Test
    fun registeredProvidersAreReadBackWithTheToken() {
        ParamsManager.getInstance().registerContextProvider(provider(hashMapOf("uid" to "7")))

        // The holder adds the token under the key token next to the provider's own entries.
        assertEquals(mapOf("token" to "tk", "uid" to "7"), ContextParamHolder.getContextProvider().getParams(null))
        assertEquals("tk", ContextParamHolder.getContextProvider().getToken(null))
    }

    @Test
    fun providerTokenInMapWinsAndMissingProviderGivesEmptyToken() {
        ParamsManager.getInstance().registerContextProvider(provider(hashMapOf("token" to "x")))
        // A token already in the map is kept, while getToken still returns tk.
        assertEquals(mapOf("token" to "x"), ContextParamHolder.getContextProvider().getParams(null))
        assertEquals("tk", ContextParamHolder.getContextProvider().getToken(null))

        ParamsManager.getInstance().registerContextProvider(provider(null))
        assertEquals(mapOf("token" to "tk"), ContextParamHolder.getContextProvider().getParams(null))

        ParamsManager.getInstance().registerContextProvider(null)
        // With no provider, both the map and getToken give an empty token.
        assertEquals(mapOf("token" to ""), ContextParamHolder.getContextProvider().getParams(null))
        assertEquals("", ContextParamHolder.getContextProvider().getToken(null))
    }
}

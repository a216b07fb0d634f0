package com.didichuxing.foundation.spi

import com.didi.sdk.business.api.push.ApiService
import com.didi.sdk.dpush.DPushApiService
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

interface LoaderProbe
class GoodProbe : LoaderProbe
class BadProbe(@Suppress("unused") val arg: Int) : LoaderProbe

@RunWith(RobolectricTestRunner::class)
class ServiceLoaderTest {

    @Test
    fun theRegisteredProviderIsFoundOnce() {
        val loader = ServiceLoader.load(ApiService::class.java)
        assertTrue(loader.get() is DPushApiService)
        assertSame(loader.get(), loader.get())
    }

    @Test
    fun commentsAndClassesThatCannotBeBuiltAreSkipped() {
        // src/test/resources/META-INF/services lists a comment, a missing class, BadProbe, then GoodProbe.
        assertTrue(ServiceLoader.load(LoaderProbe::class.java).get() is GoodProbe)
        assertNull(ServiceLoader.load(Runnable::class.java).get())
    }

    @Test
    fun everyServiceProviderClassIsRegistered() {
        val root = File("target/classes")
        val loader = javaClass.classLoader!!
        val unlisted = mutableListOf<String>()
        var providers = 0
        root.walk().filter { it.name.endsWith(".class") && !it.name.contains('$') }.forEach { file ->
            val name = file.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')
            val annotation = try {
                Class.forName(name, false, loader).getAnnotation(ServiceProvider::class.java)
            } catch (e: Throwable) {
                null
            } ?: return@forEach
            for (api in annotation.value) {
                providers++
                val listed = loader.getResources("META-INF/services/" + api.java.name).toList()
                    .flatMap { it.readText().lines() }.map { it.substringBefore('#').trim() }
                if (name !in listed) unlisted += "$name for ${api.java.name}"
            }
        }
        assertTrue(providers >= 2)
        assertEquals(emptyList<String>(), unlisted)
    }
}

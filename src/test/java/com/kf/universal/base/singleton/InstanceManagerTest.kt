/*
 * Checks that InstanceManager hands out one cached instance per class until it is removed, and
 * gives null for a class it cannot build.
 */
package com.kf.universal.base.singleton

import com.kf.universal.base.params.ParamsManager
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class InstanceManagerTest {

    @Test
    fun keepsOneInstancePerClassUntilRemoved() {
        val first = InstanceManager.getInstance(ParamsManager::class.java)
        assertSame(first, InstanceManager.getInstance(ParamsManager::class.java))
        InstanceManager.removeInstance(ParamsManager::class.java)
        assertNotSame(first, InstanceManager.getInstance(ParamsManager::class.java))
    }

    @Test
    fun classWithoutNoArgConstructorGivesNull() {
        // Integer has no no-argument constructor; a second call also gives null rather than
        // throwing.
        assertNull(InstanceManager.getInstance(Integer::class.java))
        assertNull(InstanceManager.getInstance(Integer::class.java))
    }
}

/*
 * Sets and clears each RecordFlags bit and reads all seven back in ascending order, checking that
 * each operation touches only its own flag.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import org.junit.Assert.assertEquals
import org.junit.Test

class RecordFlagsTest {
    private fun RecordFlags.read() =
        listOf(isFlag2, isFlag4, isFlag8, isFlag16, isFlag32, isFlag64, isFlag128)

    @Test
    fun setsAndClearsEachFlagOnItsOwn() {
        val flags = RecordFlags()
        assertEquals(List(7) { false }, flags.read())
        // Setting a flag twice leaves only that flag set.
        flags.setFlag4(); flags.setFlag4()
        assertEquals(listOf(false, true, false, false, false, false, false), flags.read())
        flags.setFlag8(); flags.clearFlag4()
        assertEquals(listOf(false, false, true, false, false, false, false), flags.read())
        flags.setFlag2(); flags.setFlag16(); flags.setFlag32(); flags.setFlag64(); flags.setFlag128()
        // Every flag except flag4 is now set.
        assertEquals(List(7) { true }.toMutableList().also { it[1] = false }, flags.read())
        flags.clearFlag8(); flags.clearFlag16(); flags.clearFlag32(); flags.clearFlag64(); flags.clearFlag128()
        assertEquals(listOf(true, false, false, false, false, false, false), flags.read())
    }
}

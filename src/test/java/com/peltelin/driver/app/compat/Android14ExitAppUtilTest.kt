/*
 * Checks the background-exit rule by building and destroying MsgBoxActivity so the app has no
 * started screen, then reading the reason the rule logged for keeping the process. Toggles are set
 * per test and cleared after each one, so by default the toggle is off.
 */
package com.peltelin.driver.app.compat

import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The background-exit rule, short of the kill (which would end the test JVM). */
@RunWith(RobolectricTestRunner::class)
class Android14ExitAppUtilTest {

    /**
     * Clears the toggles so a test that turns on auto-kill does not affect the next one.
     */
    @After
    fun clearToggles() = Apollo.clear()

    /** Starts and destroys a screen, leaving the app in the background; returns what was logged. */
    private fun leaveApp(): String {
        // Clears earlier logs so the returned text holds only this exit.
        ShadowLog.clear()
        // Pausing, stopping and destroying in that order leaves no started screen.
        Robolectric.buildActivity(MsgBoxActivity::class.java).setup().pause().stop().destroy()
        return ShadowLog.getLogs().joinToString("\n") { it.msg }
    }

    @Test
    fun processStaysWhileTheToggleIsOff() {
        assertTrue(leaveApp().contains("toggle disallow"))
    }

    @Test
    fun processStaysBelowTheApiLevelOrMinTime() {
        // With the toggle on, an api_level of 36 keeps the process, and the log names that level.
        Apollo.setToggle("kfdriver_auto_kill_process", true, mapOf("api_level" to 36))
        assertTrue(leaveApp().contains("sys api-level(36)"))
        // A min_time of 600,000 keeps the process under the minimum-time limit.
        Apollo.setToggle("kfdriver_auto_kill_process", true, mapOf("min_time" to 600_000))
        assertTrue(leaveApp().contains("cancel for limit of minTime"))
    }

    @Test
    fun foregroundAppIsLeftAlone() {
        // A second screen stays started, so leaving the first never reaches the toggle check.
        val other = Robolectric.buildActivity(MsgBoxActivity::class.java).setup()
        assertFalse(leaveApp().contains("toggle disallow"))
        other.pause().stop().destroy()
    }
}

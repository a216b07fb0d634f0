/*
 * Opens NotificationSettingsActivity from the intent that actionStart starts without a context,
 * and checks its status text. Clicking the title toasts when the system page cannot be resolved,
 * and clicking the title bar's first child finishes the screen.
 */
package com.peltelin.driver.gsui.more.settings

import android.widget.TextView
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GsuiNotificationSettingsActivityTest {

    @Test
    fun toastsWhenTheSystemPageIsMissingAndBackFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // With no context the start goes through the application, so the intent is taken from
        // there and fed to a built activity.
        NotificationSettingsActivity.actionStart(null)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java, intent).setup().get()
        assertEquals("On", activity.findViewById<TextView>(R.id.statusView).text.toString())
        // checkActivities(true) makes unresolvable starts throw, so the title click falls back to
        // the toast.
        shadowOf(app).checkActivities(true)
        activity.findViewById<TextView>(R.id.titleView).performClick()
        assertEquals(app.getString(R.string.notification_msg), ShadowToast.getTextOfLatestToast())
        // The title bar's first child acts as back.
        activity.titleBar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}

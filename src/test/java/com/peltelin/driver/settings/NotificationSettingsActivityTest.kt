/*
 * Checks the notification settings screen in both states. With notifications on, it shows On and
 * the allow tips, and a tap on the title starts the system page of app notification settings for
 * this package. Once the notification manager reports them off, a newly built screen shows Off and
 * the disallow tips.
 */
package com.peltelin.driver.settings

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.widget.TextView
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheStateAndOpensTheSystemPage() {
        var activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        // Robolectric's notification manager reports notifications enabled until told otherwise,
        // so the first screen must read On.
        assertEquals("On", activity.findViewById<TextView>(R.id.statusView).text.toString())
        assertEquals(app.getString(R.string.notification_allow_tips),
            activity.findViewById<TextView>(R.id.descView).text.toString())
        activity.findViewById<TextView>(R.id.titleView).performClick()
        // nextStartedActivity takes the oldest recorded intent and gives null when nothing was
        // started, so a tap that opens nothing fails at the next line.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        // A new activity is built so that the Off state is read at setup, without relying on the
        // first screen to refresh itself.
        activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        assertEquals("Off", activity.findViewById<TextView>(R.id.statusView).text.toString())
        assertEquals(app.getString(R.string.notification_disallow_tips),
            activity.findViewById<TextView>(R.id.descView).text.toString())
    }
}

/*
 * Drives the home title message bubble through hide, show, tap and hide on a real MainActivity,
 * reading the popup through the application shadow's latest popup window. The checks cover the cut
 * message text, the hidden image when no image is given, the show and click analytics events, and
 * that two taps start the message box activity only once.
 */
package com.didi.sdk.business.core.home.component.widgets.titlemsgpop

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.core.home.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TitleMsgGuidePopTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun bubbleShowsCutTextAndTapOpensTheLinkOnce() {
        val pop = TitleMsgGuidePop(activity.homeList)
        // Hiding before anything was shown must not create a popup, so the latest popup window is
        // still null.
        pop.hide()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)

        // The first argument is empty, which is expected to leave the image view gone, and the
        // 23-character message is expected to be cut to "You have 3 ...".
        pop.show("", "peltelin://home/message", "You have 3 new messages")
        // Runs pending main-thread work so the popup is on screen before it is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(window.isShowing)
        assertEquals("You have 3 ...", window.contentView.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertEquals(View.GONE, window.contentView.findViewById<View>(R.id.niv_image).visibility)
        assertEquals("hh_home_msg_pop_sw", AnalyticsApi.getInstance().events.last().id)

        // Advances the main looper clock by one second before the bubble is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bubble = window.contentView.findViewById<View>(R.id.home_msg_pop)
        bubble.performClick()
        // The second tap must not start a second activity, which the null from the following
        // nextStartedActivity read confirms.
        bubble.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals("com.peltelin.driver.msg.msgbox.MsgBoxActivity", app.nextStartedActivity?.component?.className)
        assertNull(app.nextStartedActivity)
        assertEquals("hh_home_msg_pop_ck", AnalyticsApi.getInstance().events.last().id)

        pop.hide()
        assertFalse(window.isShowing)
    }
}

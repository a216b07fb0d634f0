package com.peltelin.driver

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.home.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command (not a test: surefire runs it only when asked by name):
 * starts DriverApp and MainActivity, optionally opens the deep link given as -Dlink=..., and prints
 * each screen that is shown with its text, each activity or intent that it started, and what the stand-ins
 * of absent modules logged (INFO and above), the last toast and the notifications shown.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // With no -Dlink this is a plain launcher start. Any other value is parsed into a VIEW
        // intent.
        val link = System.getProperty("link").orEmpty()
        val intent = if (link.isEmpty()) Intent(Intent.ACTION_MAIN)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (link.isNotEmpty()) println("LINK: $link")
        // Cleared first, so the report holds only this run's logs.
        ShadowLog.clear()
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs posted main-looper work so the first screen is complete before its text is read.
        ShadowLooper.idleMainLooper()
        show(activity)
        // Follows at most five started screens, so a chain of redirects always ends.
        repeat(5) {
            val next = shadowOf(activity).nextStartedActivity ?: return report()
            println("STARTED: $next")
            // Stops at an intent without an explicit component, such as a system page or browser.
            // It also stops at a class that is not loadable or is not an Activity.
            val target = next.component?.className ?: return report()
            val cls = runCatching { Class.forName(target) }.getOrNull() ?: return report()
            if (!Activity::class.java.isAssignableFrom(cls)) return report()
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(cls as Class<Activity>, next).setup().get()
            settle()
            show(activity)
        }
        report()
    }

    /** Lets a started screen's requests to the backend stand-in answer (2 s) before it is shown. */
    private fun settle() = repeat(40) {
        // 40 rounds of 50 ms give the 2 s. Idling between sleeps runs callbacks posted from other
        // threads.
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    /** What the link led to besides screens: the requests that stand-ins logged, and the last toast. */
    private fun report() {
        // INFO and above only, which keeps debug output out of the report.
        ShadowLog.getLogs().filter { it.type >= Log.INFO }.forEach { println("LOG: ${it.tag}: ${it.msg}") }
        ShadowToast.getTextOfLatestToast()?.let { println("TOAST: $it") }
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        shadowOf(notifications).allNotifications.forEach {
            println("NOTIFICATION: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}")
        }
    }

    private fun show(activity: Activity) {
        println("SCREEN: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  TEXT: $it") }
    }

    /**
     * Hidden subtrees are skipped entirely, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Starts MainActivity and checks that exactly one view in its window shows "Peltelin Driver",
 * found by findViewsWithText, which matches text case-insensitively as a substring.
 */
package com.peltelin.driver

import android.view.View
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsAndShowsMainActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val titles = ArrayList<View>()
        activity.window.decorView.findViewsWithText(titles, "Peltelin Driver", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, titles.size)
    }
}

package com.peltelin.driver

import android.view.View
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsAndShowsMainActivity() {
        assertSame(RuntimeEnvironment.getApplication(), DriverApp.getContext())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val titles = ArrayList<View>()
        activity.window.decorView.findViewsWithText(titles, "Peltelin Driver", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, titles.size)
    }
}

/*
 * Checks that the hot map BlockNavDialog and the home HomeV2BlockNavDialog both show the given
 * title at 18 sp. Both must also size the main icon to the _150_dp dimension on each side, given
 * the same DialogInfo.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.os.Looper
import android.util.TypedValue
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.home.component.widgets.titlemsgpop.HomeV2BlockNavDialog
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockNavDialogTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * An empty icon string is enough here because only the icon view's layout size is checked.
     */
    private val info = DialogServiceProvider.DialogInfo().apply { title = "Road blocked"; icon = "" }

    /**
     * Shows the dialog through the activity's fragment manager and idles the main looper so its
     * views exist before they are read.
     */
    private fun assertEnlarged(dialog: HHDialogFragment) {
        dialog.show(activity.supportFragmentManager, "block")
        shadowOf(Looper.getMainLooper()).idle()
        val title = dialog.getTitleView()!!
        assertEquals("Road blocked", title.text.toString())
        // 18 sp is converted to pixels with the activity's display metrics, for example 36 px at
        // scaled density 2, with a tolerance of 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, activity.resources.displayMetrics), title.textSize, 0.01f)
        val side = activity.resources.getDimensionPixelSize(R.dimen._150_dp)
        val icon = dialog.getMainIconView()!!.layoutParams
        assertEquals(side, icon.width)
        assertEquals(side, icon.height)
    }

    @Test
    fun bothBlockNavigationDialogsEnlargeTitleAndIcon() {
        assertEnlarged(BlockNavDialog(info))
        assertEnlarged(HomeV2BlockNavDialog(info))
    }
}

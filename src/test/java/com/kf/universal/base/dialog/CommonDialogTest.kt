/*
 * Shows CommonDialog and ErrorDialog in a real fragment manager and checks their texts and the tag
 * they register under. It also checks which listener each button runs and that the button or close
 * control dismisses the dialog. After each show or click the main looper is drained so fragment
 * transactions finish before the asserts.
 */
package com.kf.universal.base.dialog

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {

    /**
     * A fully set-up activity gives a fragment manager that can commit transactions.
     */
    private val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Works only once the dialog has a view, so call it after show and idle.
     */
    private fun CommonDialog.text(id: Int) = requireView().findViewById<TextView>(id)

    @Test
    fun showsTitleDetailAndButtonThatRunsListenerThenCloses() {
        var clicks = 0
        val dialog = CommonDialog()
        dialog.setTitle("A")
        dialog.setDetail("B")
        dialog.setButton("Pay") { clicks++ }
        // A null tag still registers the dialog under the tag dialog.
        dialog.show(fm, null)
        idle()

        assertSame(dialog, fm.findFragmentByTag("dialog"))
        assertEquals(View.VISIBLE, dialog.text(R.id.universal_common_dialog_title).visibility)
        assertEquals("A", dialog.text(R.id.universal_common_dialog_title).text.toString())
        assertEquals("B", dialog.text(R.id.universal_common_dialog_detail).text.toString())
        assertEquals("Pay", dialog.text(R.id.universal_common_dialog_btn).text.toString())
        // The button runs its listener once and dismisses the dialog.
        dialog.text(R.id.universal_common_dialog_btn).performClick()
        idle()
        assertEquals(1, clicks)
        assertNull(fm.findFragmentByTag("dialog"))
    }

    @Test
    fun sameTagReplacesTheShownDialogAndEmptyTitleIsHidden() {
        val first = CommonDialog()
        first.show(fm, "")
        idle()
        // The same instance is shown again under dialog, then another dialog under that tag; only
        // the newest stays added.
        first.show(fm, "dialog")
        idle()
        val second = CommonDialog()
        // An empty title hides the title view.
        second.setTitle("")
        second.show(fm, "dialog")
        idle()

        assertFalse(first.isAdded)
        assertSame(second, fm.findFragmentByTag("dialog"))
        assertEquals(View.GONE, second.text(R.id.universal_common_dialog_title).visibility)
        second.requireView().findViewById<View>(R.id.universal_common_dialog_close).performClick()
        idle()
        assertNull(fm.findFragmentByTag("dialog"))
    }

    @Test
    fun errorDialogPrefersCancelButton() {
        var clicked: String? = null
        val dialog = ErrorDialog()
        dialog.showError(ErrorMessage().apply {
            message = "Network error"
            // When both buttons are given, the single button shows the cancel text and runs the
            // cancel listener.
            cancelBtn = ErrorMessage.ErrorButton().apply { text = "Retry"; listener = View.OnClickListener { clicked = "retry" } }
            confirmBtn = ErrorMessage.ErrorButton().apply { text = "Ok"; listener = View.OnClickListener { clicked = "ok" } }
        })
        dialog.show(fm, "error")
        idle()

        assertEquals("Network error", dialog.text(R.id.universal_common_dialog_detail).text.toString())
        assertEquals("Retry", dialog.text(R.id.universal_common_dialog_btn).text.toString())
        dialog.text(R.id.universal_common_dialog_btn).performClick()
        idle()
        assertEquals("retry", clicked)
        // Running the listener does not keep the dialog open.
        assertNull(fm.findFragmentByTag("error"))
    }

    @Test
    fun errorDialogWithoutButtonsShowsDefaultThatOnlyCloses() {
        val message = ErrorMessage().apply { message = "Failed" }
        // showError is called from onFragmentAttached, before the view exists, so the message must
        // be kept until the view is built.
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                (f as ErrorDialog).showError(message)
            }
        }, false)
        val dialog = ErrorDialog()
        dialog.show(fm, "error")
        idle()

        // With no buttons given, the button shows the default confirm string and only dismisses.
        assertEquals(dialog.getString(R.string.universal_confirm), dialog.text(R.id.universal_common_dialog_btn).text.toString())
        dialog.text(R.id.universal_common_dialog_btn).performClick()
        idle()
        assertNull(fm.findFragmentByTag("error"))
    }
}

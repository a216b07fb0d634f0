/*
 * Shows InterceptDialogWithCheckBox on a bare FragmentActivity and checks its layout once created.
 * The page-init callback must run once, the message row must be gone even though content is set,
 * and the two buttons must sit in a group with no top margin. The callback is registered before
 * show so that it is in place when the view is built.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterceptDialogWithCheckBoxTest {

    @Test
    fun shownDialogHidesItsMessageAndRunsTheCallbackOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = DialogServiceProvider.DialogInfo().apply {
            title = "切换模式"
            content = "msg"
            buttons = listOf("取消", "确定").map { DialogServiceProvider.DialogInfo.DialogButtonInfo().apply { text = it } }
        }
        val dialog = InterceptDialogWithCheckBox(info)
        var calls = 0
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                calls++
            }
        })
        // Executing pending transactions and idling the main looper forces the fragment's view to
        // be created before the assertions.
        dialog.show(activity.supportFragmentManager, "intercept")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, calls)
        // The root is expected to be a LinearLayout whose child 1 is the message and child 2 the
        // button group.
        val root = dialog.requireView() as LinearLayout
        assertEquals(View.GONE, root.getChildAt(1).visibility)
        val buttonGroup = root.getChildAt(2) as LinearLayout
        assertEquals(2, buttonGroup.childCount)
        assertEquals(0, (buttonGroup.layoutParams as LinearLayout.LayoutParams).topMargin)
    }
}

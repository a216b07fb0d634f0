/*
 * Checks the default adapter of CustomTagFlowLayout: it creates TagView children, binds an ITag's
 * text into them and leaves views of any other type untouched. It also checks that the layout
 * answers keyboard cluster search with itself.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.tools.widgets.tag.ITag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomTagFlowLayoutTest {

    private val layout = CustomTagFlowLayout(RuntimeEnvironment.getApplication())
    private val tag = object : ITag {
        override fun getText(): CharSequence = "快车"
    }

    @Test
    fun defaultAdapterMakesAndBindsTagViews() {
        // onCreateView takes the layout as parent and returns a TagView, which is a TextView, so
        // the cast below holds.
        val view = layout.adapter.onCreateView(layout)
        assertTrue(view is TagView)
        layout.adapter.onBind(view, tag)
        assertEquals("快车", (view as TextView).text.toString())
        // With a null current view and FOCUS_FORWARD, the layout returns itself as the next
        // cluster.
        assertSame(layout, layout.keyboardNavigationClusterSearch(null, View.FOCUS_FORWARD))
    }

    @Test
    fun otherViewsAreLeftUnbound() {
        // A plain TextView is not a TagView, so onBind leaves its old text in place.
        val plain = TextView(layout.context).apply { text = "old" }
        layout.adapter.onBind(plain, tag)
        assertEquals("old", plain.text.toString())
    }
}

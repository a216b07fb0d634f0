/*
 * Checks HeadLayoutBinding and HhStateDetectionHotmapv2MainCardItemFeatureTagBinding. inflate must
 * attach the header to its parent and expose the summary, retry and finish views. bind must throw
 * a NullPointerException that names the resource id of the first required view it cannot find.
 */
package com.didi.sdk.business.core.statedetection.cards

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.widgets.KfTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two hand-written bindings: the screen's header and the recommendation row. */
@RunWith(RobolectricTestRunner::class)
class StateDetectionBindingsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun headBindingInflatesIntoItsParent() {
        val parent = FrameLayout(context)
        // Passing true for attachToParent makes the given parent the root's parent.
        val b = HeadLayoutBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(parent, b.root.parent)
        // contentLayout is the root itself rather than a child of it.
        assertSame(b.root, b.contentLayout)
        assertEquals(listOf(R.id.tx_summary, R.id.tx_retry, R.id.tx_finish), listOf(b.summaryText.id, b.retryText.id, b.finishText.id))
        assertEquals("Retry" to "Done", b.retryText.text.toString() to b.finishText.text.toString())
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // Only tx_finish is present. The error names tx_retry although tx_summary is missing too,
        // so tx_retry is looked up first.
        val head = ConstraintLayout(context)
        head.addView(KfTextView(context).apply { id = R.id.tx_finish })
        val e = assertThrows(NullPointerException::class.java) { HeadLayoutBinding.bind(head) }
        assertTrue(e.message, e.message!!.startsWith("Missing required view with ID: ") && e.message!!.endsWith(":id/tx_retry"))

        val row = LinearLayout(context)
        row.addView(KfTextView(context).apply { id = R.id.tv_feature_text })
        // The row binding with only tv_feature_text reports iv_icon as missing.
        val rowError = assertThrows(NullPointerException::class.java) { HhStateDetectionHotmapv2MainCardItemFeatureTagBinding.bind(row) }
        assertTrue(rowError.message, rowError.message!!.endsWith(":id/iv_icon"))
    }
}

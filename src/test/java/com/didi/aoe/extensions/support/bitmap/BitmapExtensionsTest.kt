/*
 * Checks that getCompatAllocationByteCount reports 4 bytes per pixel for ARGB_8888, so a 10 × 10
 * bitmap gives 400.
 */
package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapExtensionsTest {

    @Test
    fun allocationOfArgbBitmapIsFourBytesAPixel() {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        assertEquals(400, bitmap.getCompatAllocationByteCount())
    }
}

/*
 * Keeps the first render start time in a shared Ref cell, so later calls return that first value
 * unchanged.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

class RenderStartTimeRecorder(private val renderStartTime: Ref.LongRef) {
    // Keeps the first recorded start time and returns it.
    fun recordRenderStartTime(card: CACasperCardModel, currentTimeMillis: Long): Long {
        // Zero means unset: a call with 120 stores 120, a later call with 300 still returns 120.
        if (renderStartTime.element == 0L) {
            renderStartTime.element = currentTimeMillis
        }
        return renderStartTime.element
    }
}

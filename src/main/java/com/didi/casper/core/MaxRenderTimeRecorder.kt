/*
 * Tracks a running maximum of render timestamps in a shared Ref cell, and stores the maximum so
 * far for each card.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

class MaxRenderTimeRecorder(
    private val maxRenderTime: Ref.LongRef,
    private val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long>
) {
    fun accumulateMaxRenderTime(cardModel: CACasperCardModel, renderTs: Long) {
        maxRenderTime.element = maxOf(maxRenderTime.element, renderTs)
        // Each card gets the maximum seen up to its call, not its own renderTs; calls with 5 and
        // then 3 store 5 for both cards.
        sdkRenderDurationParams[cardModel] = maxRenderTime.element
    }
}

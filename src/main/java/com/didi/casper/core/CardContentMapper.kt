/*
 * Applies a block given by the caller to a card, which may be null, and returns the block's string
 * or null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

class CardContentMapper(
    private val itemContentBlock: (CACasperCardModel?) -> String?
) {
    fun applyItemContent(card: CACasperCardModel?): String? {
        return itemContentBlock.invoke(card)
    }
}

/*
 * Returns a card's cardId, with the return type taken from that property.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdExtractor {
    fun extractCardId(card: CACasperCardModel) = card.cardId
}

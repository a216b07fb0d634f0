/*
 * Builds text giving a card's id and whether the card has a view.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object CardViewStatusText {
    fun describeViewStatus(card: CACasperCardModel?): String {
        // A null card reads "null view is not null: false".
        return "${card?.cardId} view is not null: ${card?.view != null}"
    }
}

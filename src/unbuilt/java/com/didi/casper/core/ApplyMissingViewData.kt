package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardRenderHelper

class ApplyMissingViewData(
    private val manager: CACasperManager,
    private val cards: List<CACasperCardModel?>?
) {
    // Renders a view for every card that has none yet; null when there are no cards.
    suspend fun applyMissingViewData(): Unit? {
        return cards?.forEach { cardModel ->
            if (cardModel != null && cardModel.view == null) {
                // Only cards without a view are rendered, so repeated calls never replace an
                // existing view.
                cardModel.view = CardRenderHelper.renderView(manager.context, cardModel)
            }
        }
    }
}

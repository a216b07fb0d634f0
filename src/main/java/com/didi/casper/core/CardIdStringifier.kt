/*
 * Turns a card's id into text; a null card or a null id gives "null".
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdStringifier {
    fun stringifyCardId(card: CACasperCardModel?): String {
        return card?.cardId.toString()
    }
}

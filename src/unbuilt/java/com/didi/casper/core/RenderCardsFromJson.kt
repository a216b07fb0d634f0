/*
 * Runs parseCardModels on a given JSON array through a suspend function, so callers must be in a
 * coroutine.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.parseCardModels
import org.json.JSONArray

class RenderCardsFromJson(private val jsonArray: JSONArray) {
    suspend fun render(): List<CACasperCardModel> {
        return parseCardModels(jsonArray)
    }
}

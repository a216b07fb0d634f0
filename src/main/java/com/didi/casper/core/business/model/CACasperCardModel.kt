package com.didi.casper.core.business.model

import android.view.View

/**
 * One Casper card: its id and, once rendered, its view. Equality is identity (it keys render-time maps).
 */
class CACasperCardModel {
    /**
     * Null until set; nothing here checks that card ids are unique.
     */
    var cardId: String? = null
    var view: View? = null
}

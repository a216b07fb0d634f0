/*
 * Models the cyborg-order list response: Data holds the orders plus a head icon and more-text.
 * SelectorOrder's showDivider flag is mutable and, because it sits outside the constructor,
 * data-class equality ignores it.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer of dGetCyborgOrderList/index. */
class StateDetectSelectorOrderListResponse(val orderList: Data? = null) : BaseNetResponse() {

    data class Data(
        val orders: List<SelectorOrder>? = null,
        val icon: String? = null,
        val headMoreText: String? = null
    )

    data class SelectorOrder(
        val icon: String? = null,
        val highlightText: String? = null,
        val text: String? = null
    ) {
        private var showDivider = false

        fun setShowDivider(show: Boolean) {
            showDivider = show
        }

        fun isShowDivider() = showDivider
    }
}

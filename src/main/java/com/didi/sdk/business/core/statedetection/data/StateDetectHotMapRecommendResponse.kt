/*
 * Models the heat-map recommendation response. RecommendData keeps its items, source and more-text
 * private and exposes them through plain getter functions. Each RecommendItem carries display
 * texts, navigation info and a type, plus a mutable showDivider flag. Because that flag sits
 * outside the constructor, it is left out of data-class equals and hashCode.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer of dHeatMapRecommend. */
class StateDetectHotMapRecommendResponse(val hotMapRecommend: RecommendData? = null) : BaseNetResponse() {

    data class RecommendData(
        private val items: List<RecommendItem>? = null,
        private val from: String? = null,
        private val moreText: String? = null
    ) {
        fun items() = items

        fun from() = from

        fun moreText() = moreText

        data class RecommendItem(
            val icon: String? = null,
            val highlightText: String? = null,
            val text: String? = null,
            val navInfo: MapServiceProvider.NavInfo? = null,
            val type: Int = 0
        ) {
            private var showDivider = false

            fun setShowDivider(show: Boolean) {
                showDivider = show
            }

            fun isShowDivider() = showDivider
        }
    }
}

package com.didi.sdk.business.core.statedetection.data

/** The recommendations shown after a check; a half is null when its request failed. */
data class CommonDataBean(
    val orderList: StateDetectSelectorOrderListResponse.Data? = null,
    val hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData? = null
)

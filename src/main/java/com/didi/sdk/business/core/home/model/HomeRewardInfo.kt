package com.didi.sdk.business.core.home.model

/**
 * Holds the reward list models.
 */
class HomeRewardInfo {
    class Data {
        /** The reward list's header; equal heads skip the redraw. */
        data class Head(val title: String?, val jumpText: String?, val jumpUrl: String?)
    }
}

package com.didi.sdk.business.core.hotmap.mode

/**
 * Only nests the hot-map info types; neither outer class holds fields.
 */
class XHotMapInfoResponse {
    class XHotMapInfo {
        /** The hot map's broadcast banner: gradient colours, icon URL and an HTML title. */
        class TopBanner(
            val backgroundColor: String?,
            val backgroundColorEnd: String?,
            val icon: String?,
            val title: String?
        )
    }
}

package com.didi.sdk.business.core.hotmap.mode

/**
 * Only groups the row interface below; it holds no state of its own.
 */
class KFPanelInfo {
    /** One row of the hot-map panel: its data, of the type the row's holder expects. */
    interface IMultiItemType {
        val data: Any?
    }
}

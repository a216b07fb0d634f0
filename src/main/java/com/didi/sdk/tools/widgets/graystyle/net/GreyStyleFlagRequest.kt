package com.didi.sdk.tools.widgets.graystyle.net

interface GreyStyleFlagRequest {
    /**
     * The request reports its result by invoking exactly one of these two methods.
     */
    interface Callback {
        fun onNeedApplyGreyStyle()
        fun onNoNeedApplyGreyStyle()
    }

    /**
     * do request to display or close grey style
     */
    fun request(callback: Callback)
}

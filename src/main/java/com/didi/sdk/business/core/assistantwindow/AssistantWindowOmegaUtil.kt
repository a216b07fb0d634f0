/*
 * Sends assistant-window dock analytics events through AnalyticsApi, each tagged with the current
 * page and dock status.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.AnalyticsApi

class AssistantWindowOmegaUtil {
    companion object {
        /**
         * 　点击进入听单页面
         */
        @JvmStatic
        fun hh_dri_dock_ck(page:String, dock_status:String) {
            // The event name matches the method name, and both values go into the map under fixed
            // keys.
            AnalyticsApi.getInstance().track(
                "hh_dri_dock_ck",
                mapOf("page" to page,
                    "dock_status" to dock_status))
        }
        /**
         * 　状态卡片展示
         */
        @JvmStatic
        fun hh_dri_dock_sw(page:String, dock_status:String) {
            AnalyticsApi.getInstance().track(
                "hh_dri_dock_sw",
                mapOf("page" to page,
                    "dock_status" to dock_status))
        }
    }
}

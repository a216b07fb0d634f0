/*
 * Picks a source text from a remote toggle and its experiment params, or returns an empty string
 * when the toggle is off.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ToggleServiceProvider

object MarketPopupUtil {
    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    fun getSourceTxt(serverSource: String?): String {
        val toggle = ToggleServiceProvider.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (!toggle.allow()) {
            return ""
        }
        val toggleConfig = toggle.experiment

        // When use_service is 1, a non-empty serverSource wins; any other value, or an empty
        // source, falls through to the manual text.
        if (toggleConfig.getParam("use_service", 0) == 1) {
            if (!serverSource.isNullOrEmpty()) {
                return serverSource
            }
        }

        val sourceManualTxt = toggle.experiment.getParam("zx_act_main_part", "")
        if (sourceManualTxt.isNullOrEmpty()) {
            return ""
        }
        // The configured text may contain an {AppName} placeholder
        val appName = AppInfoService.getInstance().appName
        // Every exact, case-sensitive {AppName} is replaced with the app's name.
        return sourceManualTxt.replace("{AppName}", appName, false)
    }

}

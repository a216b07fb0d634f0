/*
 * Models a drunk-report network response whose optional payload carries an icon URL, tip text and
 * display seconds, with helpers that substitute a localized default tip and a default duration
 * when fields are missing.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import java.io.Serializable

class DrunkReportResult(
    @SerializedName("data")
    val data: Data?,
) : BaseNetResponse() {

    class Data(
        @SerializedName("icon_url")
        val iconUrl: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("show_time")
        val showDurationInSecond: Int? = 3,
    ) : Serializable {

        fun getContentOrDefault(): String {
            // Only null falls back to the string resource resolved through the shared app context,
            // so an empty content string is returned unchanged.
            return content ?: ContextProviderService.getInstance().getContext()
                .getString(R.string.hh_main_drunk_report_succeed_tips)
        }

        // Missing or non-positive durations fall back to 3 seconds.
        fun getShowDurationOrDefault(): Int {
            // Null is treated as 0, so it fails the check and yields 3; for example, -2 yields 3
            // and 5 yields 5.
            return showDurationInSecond.takeIf {
                it ?: 0 > 0
            } ?: 3
        }
    }
}

package com.didi.sdk.tools.utils

import android.text.TextUtils

object StringUtils {
    private val RTL_LANGUAGES = setOf("ar", "fa", "he", "ur")

    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    /**
     * HTML for [text] in [language] (a language tag such as "ar-EG"): right-to-left languages are
     * wrapped in a right-to-left span; null gives "".
     */
    fun buildHtml(text: String?, language: String): String {
        if (text == null) return ""
        // Only the part before the first '-' counts, in any case: "AR-eg" is wrapped, "en-US" is
        // not.
        return if (language.substringBefore('-').lowercase() in RTL_LANGUAGES) "<span dir=\"rtl\">$text</span>" else text
    }
}

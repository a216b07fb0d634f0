package com.didi.sdk.tools.utils

import android.text.SpannableString
import android.text.TextUtils

object StringUtil {
    fun isEmpty(text: String?): Boolean = TextUtils.isEmpty(text)

    /**
     * Drops the braces of each "{...}" section and applies [option] to the text that stood inside;
     * text without braces comes back unchanged.
     */
    fun formatContent(content: String, option: (SpannableString, Int, Int) -> SpannableString): CharSequence {
        val plain = StringBuilder()
        val sections = mutableListOf<Pair<Int, Int>>()
        var start = -1
        for (c in content) {
            when {
                // Only an unopened '{' starts a section; a nested '{', or a '}' with none open,
                // stays as text.
                c == '{' && start < 0 -> start = plain.length
                c == '}' && start >= 0 -> {
                    // Offsets point into the brace-free text: "a{bc}d" gives "abcd" with section
                    // (1, 3). An unclosed '{' is dropped with no section.
                    sections.add(start to plain.length)
                    start = -1
                }
                else -> plain.append(c)
            }
        }
        var text = SpannableString(plain)
        for ((from, to) in sections) {
            text = option(text, from, to)
        }
        return text
    }
}

/*
 * A null-safe emptiness check, made static for Java through @JvmStatic.
 */
package com.peltelin.driver.util

import android.text.TextUtils

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}

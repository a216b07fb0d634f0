/*
 * Defines the navigation contract for activity handlers, where every method has a default body, so
 * implementers override only what they support and callers may skip most arguments.
 */
package com.didi.casper.core.activity

import android.app.Activity
import com.didi.casper.core.base.protocol.CAResponseCallback

interface CACasperActivityNavigationHandlerProtocol {

    fun setStatusBarStyle(activity: Activity? = null, style: String?) {}

    fun setStatusBarBgLightning(activity: Activity?) {}

    /**
     * The default body ignores its arguments and never invokes callback, so callers waiting on it
     * get no reply.
     */
    fun push(
        activity: Activity? = null,
        options: Map<String, Any?>? = null,
        callback: CAResponseCallback? = null
    ) {}

    fun pop(
        activity: Activity? = null,
        options: Map<String, Any?>? = null,
        callback: CAResponseCallback? = null
    ) {}

    fun popToRoot(
        activity: Activity? = null,
        options: Map<String, Any?>? = null,
        callback: CAResponseCallback? = null
    ) {}

    /**
     * Defaults to an empty map, never null.
     */
    fun queryInfoForActivity(activity: Activity?): Map<String, Any?> = emptyMap()
}

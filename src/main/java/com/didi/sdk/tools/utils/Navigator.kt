/*
 * Skips routing when the URL is null or empty, and treats a null, finishing or destroyed activity
 * as invalid.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.AppRouter

/** Opens the app's pages by URL through [AppRouter]. */
object Navigator {

    val router: Navigator
        get() = this

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun open(context: Context, url: String?) {
        // A null or empty URL opens nothing and does not reach the router.
        if (!url.isNullOrEmpty()) {
            AppRouter.getInstance().open(context, url)
        }
    }
}

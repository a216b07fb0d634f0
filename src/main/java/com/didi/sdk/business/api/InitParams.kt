package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.appinfo.AppInfo

/**
 * What the toggle service needs at start: the application, its info, the user and the global
 * parameters of each toggle request (read through [globalParamsGetter] on each request).
 */
class InitParams(
    val application: Application,
    val appInfo: AppInfo?,
    val globalParams: Map<String, Any?>,
    val userId: String?,
    val userToken: String?,
    val globalParamsGetter: () -> Map<String, Any?>
)

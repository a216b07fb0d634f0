/*
 * Sets up the toast service once by building a ToastConfig from the application and a fixed style
 * of 2 and handing it to ToastService.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.model.toast.ToastConfig
import kotlin.jvm.JvmStatic

/**
 * toast组件配置
 */
object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastService.getInstance().init(
            ToastConfig.Builder()
                .app(app)
                .toastStyle(2)
                .build()
        )
    }

}

/*
 * Holds the settings a dialog needs: the application, a style number and an optional callback for
 * button scheme clicks and action notifications. Values are collected in a Builder, either through
 * chained setters or through the companion's build block. build() then passes them to the
 * constructor as read-only properties.
 */
package com.didi.sdk.business.api.dialog.config

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * 弹窗的配置类
 */
class DialogConfig(
    val app: Application,
    val dialogStyle: Int,
    val callback: Callback?
) {

    /**
     * 保存给外部的事件回调
     */
    interface Callback {

        /**
         * 处理按钮的跳转事件
         */
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)

        fun notifyDialogAction(params: Map<String, Any?>)

    }

    class Builder {

        /**
         * app has no default, so app(...) must be called before build(); reading an unset lateinit
         * property throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Style falls back to DialogStyle.KF when dialogStyle(...) is never called.
         */
        private var dialogStyle: Int = DialogStyle.KF
        private var callback: Callback? = null

        fun app(app: Application) = apply {
            this.app = app
        }

        fun dialogStyle(dialogStyle: Int) = apply {
            this.dialogStyle = dialogStyle
        }

        fun callback(callback: Callback) = apply {
            this.callback = callback
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }

    }

    companion object {

        /**
         * Runs the block on a fresh Builder and then builds it, so each call returns a separate
         * config.
         */
        inline fun build(block: Builder.() -> Unit): DialogConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }

    }
}

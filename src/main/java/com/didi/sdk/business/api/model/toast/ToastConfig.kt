/*
 * Holds the host Application and a toast style; Builder gathers both through chained setters, and
 * the companion build applies a setup block to a fresh Builder.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

/**
 * Toast 配置
 */
class ToastConfig(val app: Application, val toastStyle: Int) {

    class Builder {
        /**
         * 宿主 App 实例
         */
        private lateinit var app: Application

        /**
         * Toast 样式：默认 KF
         */
        @ToastStyle
        private var toastStyle = ToastStyle.KF

        fun app(app: Application) = apply { this.app = app }

        fun toastStyle(@ToastStyle toastStyle: Int) = apply {
            this.toastStyle = toastStyle
        }

        /**
         * Throws if app() was never called, because app is lateinit; an unset toastStyle stays KF.
         */
        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {
        // Kotlin DSL 风格
        inline fun build(block: Builder.() -> Unit): ToastConfig {
            return Builder().apply(block).build()
        }
    }
}

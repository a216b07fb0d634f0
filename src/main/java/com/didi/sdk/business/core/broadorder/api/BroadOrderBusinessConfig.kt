/*
 * Carries the Application that the broadcast-order module is initialized with; the Builder and the
 * build DSL are alternatives to calling the constructor directly.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

/**
 * 广播单管理模块初始化参数
 *
 * @param app 应用上下文
 *
 */
class BroadOrderBusinessConfig(val app: Application) {

    companion object {
        fun build(block: Builder.() -> Unit): BroadOrderBusinessConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {
        private lateinit var app: Application

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        /**
         * Throws if app() was never called, because app is lateinit.
         */
        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(app)
        }
    }

}

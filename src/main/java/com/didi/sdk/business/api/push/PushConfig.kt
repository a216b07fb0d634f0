/*
 * Holds the application, push host, kick-off error flag and optional callback needed to set up
 * push. Instances are usually made through Builder, either directly or with the companion build
 * block, which runs the block on a fresh Builder and then calls build.
 */
package com.didi.sdk.business.api.push

import android.app.Application

/**
 * 存储Push推送所需要的数据配置和回调
 */
class PushConfig(
   // PushSDK所需APP
   val app: Application,
   // Push的地址
   val pushHost: String,
   // 是否需要处理顶号异常
   val needHandleKickOffError: Boolean,
   // PushSDK触发的回调事件
   val callback: Callback?
) {

   class Builder {
      /**
       * This must be set with app() before build(), or reading this lateinit property throws
       * UninitializedPropertyAccessException.
       */
      private lateinit var app: Application
      /**
       * If pushHost() is never called, the config gets an empty host.
       */
      private var pushHost: String = ""
      private var needHandleKickOffError = false
      private var callback: Callback? = null

      fun app(app: Application) = apply { this.app = app }

      fun pushHost(pushHost: String) = apply { this.pushHost = pushHost }

      fun needHandleKickOffError(needHandleKickOffError: Boolean) = apply {
         this.needHandleKickOffError = needHandleKickOffError
      }

      fun callback(callback: Callback) = apply { this.callback = callback }

      fun build() =
         PushConfig(
            app = app,
            pushHost = pushHost,
            needHandleKickOffError = needHandleKickOffError,
            callback = callback
         )
   }

   companion object {
      /**
       * Example: build { app(application); pushHost(host) } gives a config with
       * needHandleKickOffError false and a null callback.
       */
      inline fun build(block: Builder.() -> Unit): PushConfig {
         val builder = Builder()
         block.invoke(builder)
         return builder.build()
      }
   }

   /**
    * 回调类
    */
   interface Callback {

      /**
       * push上报时，需要额外上报的参数
       */
      fun getExtraPushUploadParams(): Map<String, Any?>?

      /**
       * push链接通知的title文案
       */
      fun getNotificationConfigProvider(): NotificationConfigProvider?
   }

   /**
    * Supplies the notification titles for the connecting, connected and disconnected push link
    * states.
    */
   interface NotificationConfigProvider {
      /**
       * 获取push链接中title
       */
      fun getPushConnectingTitle(): String

      fun getPushConnectedTitle(): String

      fun getPushDisconnectedTitle(): String
   }
}

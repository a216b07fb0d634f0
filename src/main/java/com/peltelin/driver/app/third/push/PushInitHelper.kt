/*
 * Configures the push proxy and keeps its status notification in step with the driver's online
 * state. The init call builds a push config whose callback supplies a notification provider, hands
 * that config to the proxy, and then registers the singleton as an online-state listener. The
 * provider reads the online state each time a title is requested. Both listener callbacks ask the
 * proxy to rebuild the notification, so the connecting title is recomputed after the state
 * changes.
 */
package com.peltelin.driver.app.third.push

import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.ApiServiceProxy
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.tools.ResourcesHelper
import com.peltelin.driver.R
import kotlin.jvm.JvmStatic

object PushInitHelper : OnlineStateBusinessServiceProvider.OnlineStateListener {
    @JvmStatic
    fun init(app: Application) {
        ApiServiceProxy.getInstance().setState(
            PushConfig.Builder()
            .app(app)
            .needHandleKickOffError(false)
            .pushHost(RequestEnvService.getInstance().pushHost)
            .callback(object : PushConfig.Callback {
                // Each call returns a new provider, but the provider keeps no fields, so every
                // instance yields the same titles for a given online state.
                override fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider {
                    return NotificationConfigProviderImpl()
                }

                override fun getExtraPushUploadParams(): Map<String, Any>? {
                    return null
                }
            })
            .build())
        // Only the singleton object is registered, so both callbacks always act on the one shared
        // proxy.
        OnlineStateBusinessService.getInstance().addOnlineStateListener(this)
    }

    // The notification text depends on the online state, so refresh it on every change.
    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        ApiServiceProxy.getInstance().updateNotification()
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        ApiServiceProxy.getInstance().updateNotification()
    }

    private class NotificationConfigProviderImpl : PushConfig.NotificationConfigProvider {
        override fun getPushConnectingTitle(): String {
            // For example, while isOnline is true the title is the online content string. Once the
            // state is no longer online, the next notification update reads the end-off content
            // string instead.
            return if (OnlineStateBusinessService.getInstance().isOnline()) ResourcesHelper.getString(R.string.hh_main_push_notification_online_content) else ResourcesHelper.getString(
                R.string.hh_main_push_notification_end_off_content)
        }

        override fun getPushConnectedTitle(): String {
            return ""
        }

        override fun getPushDisconnectedTitle(): String {
            return ""
        }
    }
}

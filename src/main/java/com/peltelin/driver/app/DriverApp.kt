/*
 * On process start, onCreate first registers the application as the shared context. It then sets
 * the backend address, wires foreground tracking and calls each module's init helper in a fixed
 * order on the main thread. Last, it adds the push receivers and an exit hook. getContext reads
 * back from the same provider that onCreate fills, so code that calls it needs that first step to
 * have run.
 */
package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.push.ApiServiceProxy
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery
import com.didi.sdk.foundation.net.HostSetting
import com.peltelin.backend.BackendStandIn
import com.peltelin.driver.order_serving.charge.ChargeMsgDiPushListener
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver
import com.didi.sdk.business.api.AppStateService
import com.peltelin.driver.app.compat.Android14ExitAppUtil
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.kvstorage.KVStorageInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper

/**
 * The application: hands itself to [ContextProviderService] and runs the app's start-up.
 */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Done before anything else so that getContext(), which reads from this provider, returns
        // this application during every step below.
        ContextProviderService.getInstance().init(this)
        // Publishes the backend address under HostSetting.PROPERTY before any module is
        // initialised. The VIN test sets the same property to send requests to its own server.
        System.setProperty(HostSetting.PROPERTY, BackendStandIn.start())
        // The app is registered for foreground tracking before BroadOrderRecovery is added as a
        // listener of foreground changes.
        AppStateService.getInstance().register(this)
        AppStateService.getInstance().addForegroundStateChangeListener(BroadOrderRecovery())
        // Each init helper receives this application and runs to completion before the next one
        // starts, in the order written here.
        LogInitHelper.init(this)
        ApolloInitHelper.init(this)
        KVStorageInitHelper.init(this)
        ConfigInitHelper.init(this)
        ToastInitHelper.init(this)
        PermissionInitHelper.init(this)
        LocationInitHelper.init(this)
        MapInitHelper.init(this)
        PushInitHelper.init(this)
        PayInitHelper.init(this)
        TrackInitHelper.init(this)
        UpgradeInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        // The secure-call receiver and the charge-message push listener are attached to the API
        // proxy only after every module above is set up.
        ApiServiceProxy.getInstance().addRequest(SecurityCallDmcReceiver())
        ApiServiceProxy.getInstance().addDPushListener(ChargeMsgDiPushListener())
        Android14ExitAppUtil.register(this)
    }

    companion object {
        /**
         * Lets Java code call DriverApp.getContext() directly. It returns whatever context the
         * provider holds.
         */
        @JvmStatic
        fun getContext(): Context = ContextProviderService.getInstance().context
    }
}

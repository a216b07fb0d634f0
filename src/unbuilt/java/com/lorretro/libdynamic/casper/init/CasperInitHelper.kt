/*
 * Sets up the Casper SDK from a KfDynamicConfig. The engine is first given the application and
 * host, then Hummer modules and four protocol handlers are registered, the JS cache is loaded in a
 * coroutine, and an app-state listener is attached when an application is present.
 */
package com.lorretro.libdynamic.casper.init

import android.util.SparseArray
import com.didi.casper.core.business.CACasperPreviewDownloader
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.config.CACasperInitConfig
import com.didi.casper.core.config.CACasperSDKConfig
import com.didi.casper.core.base.protocol.CACasperAppStateProtocol
import com.didi.casper.core.base.protocol.CACasperHostProtocol
import com.didi.casper.core.fragment.CACasperFragment
import com.didi.casper.core.loader.cache.JsCacheStore
import com.didi.casper.core.network.protocol.CasperHttpHandler
import com.didi.casper.hummermodule.HummerModuleRegistrar
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.CasperAppStateHandler
import com.lorretro.libdynamic.casper.CasperConfigHandler
import com.lorretro.libdynamic.casper.CasperFragmentHandler
import com.lorretro.libdynamic.casper.CasperHttpDelegate
import com.lorretro.libdynamic.appstate.AppStateChangeListener
import com.lorretro.libdynamic.appstate.AppStateMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {


    /**
     *
     * 初始化 casper
     */
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        // When casperConfig or its casperHost is null, an empty string is passed as the host.
        CACasperSDKEngine.initSDKEnvironmentWithConfig(
            CACasperSDKConfig(
                config.application,
                CACasperInitConfig(
                    casperHost = config.casperConfig?.casperHost ?: ""
                )))

        // 注册模块
        HummerModuleRegistrar().register()

        // Each handler is registered with the protocol class it serves, and only the config and
        // app-state handlers receive the config.
        CACasperSDKEngine.apply {
            registerHandler(CasperConfigHandler(config), CACasperHostProtocol::class.java)
            registerHandler(CasperHttpDelegate(), CasperHttpHandler::class.java)
            registerHandler(CasperFragmentHandler(), CACasperFragment::class.java)
            registerHandler(CasperAppStateHandler(config), CACasperAppStateProtocol::class.java)
        }

        // The cache loads on the main dispatcher in GlobalScope, so init returns before loading
        // ends and the job is tied to no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            JsCacheStore.loadCache()
        }

        // A null application skips listener registration, though the SDK setup above still
        // receives that null application.
        config.application?.let {
            //appstate检查
            AppStateMonitor.register(it, object : AppStateChangeListener {
                override fun onActivityChanged(stack: SparseArray<String?>, isForeground: Boolean) {
                    // Only the transition to background is acted on, and foreground changes are
                    // ignored.
                    if (!isForeground) {
                        GlobalScope.launch(Dispatchers.Main) {
                        }

                    }
                }
            })
        }
    }

    /**
     * 下载卡片预览包
     */
    private fun casperCardsPreviewDownload() {
        // The download runs on the main dispatcher, and the lambda supplies a new default request
        // model.
        GlobalScope.launch(Dispatchers.Main) {
            CACasperPreviewDownloader.download {
                CACasperPreviewRequestModel()
            }
        }
    }

}

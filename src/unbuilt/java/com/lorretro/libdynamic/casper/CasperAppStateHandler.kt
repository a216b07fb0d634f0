package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.lifecycle.AppStateMonitor

class CasperAppStateHandler(private val config: KfDynamicConfig) :
    CACasperAppStateChangedHandlerProtocol {

    /**
     * Does nothing when config.application is null. Registration is keyed by the application and
     * the callback, which the monitor calls on each foreground or background change.
     */
    override fun registerAppStateChangedListener(changed: (isForeground: Boolean) -> Unit) {
        config.application?.let {
            AppStateMonitor.register(it, changed)
        }
    }

    /**
     * Mirrors register, so both must see the same config.application for the unregister to match.
     */
    override fun unRegisterAppStateChangedListener(changed: (isForeground: Boolean) -> Unit) {
        config.application?.let {
            AppStateMonitor.unregister(it, changed)
        }
    }
}

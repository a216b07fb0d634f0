/*
 * Copies a KfDynamicConfig into the dynamic library's global holders (log settings, bridge
 * delegate, Casper and Hummer net delegates), then initializes Hummer and then Casper with the
 * same config.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.log.DynamicLogSettings
import com.lorretro.libdynamic.hummer.init.HummerInitializer
import com.lorretro.libdynamic.net.DynamicNet

object KfDynamicInitializer {

    /**
     * Calling this again reassigns the bridge and net delegates from the new config.
     */
    fun initialize(config: KfDynamicConfig) {
        // 初始化日志模块
        DynamicLogSettings.setLogSettings(config.logSettings)
        // 初始化Bridge信息
        DynamicBridge.bridgeDelegate = config.bridgeDelegate
        // 初始化Net模块
        DynamicNet.casperNet = config.casperConfig?.casperHttpDelegate
        // A missing Casper or Hummer config sets these delegates to null.
        DynamicNet.hummerNet = config.hummerConfig?.hummerNet
        // 初始化Hummer
        HummerInitializer.init(config)
        // 初始化Casper
        CasperInitHelper.init(config)
    }
}

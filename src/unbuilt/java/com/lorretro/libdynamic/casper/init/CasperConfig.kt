/*
 * Holds the Casper host, feed extension map and HTTP delegate used for setup.
 */
package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.net.DynamicNet

class CasperConfig @JvmOverloads constructor(
    var casperHost: String,
    var casperFeedExtensions: MutableMap<String, Any?>? = mutableMapOf(),
    var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null
) {
    /**
     * 构建 CasperConfig 对象
     */
    fun build(): CasperConfig {
        // The copy shares the same map and delegate references rather than duplicating them.
        return CasperConfig(casperHost, casperFeedExtensions, casperHttpDelegate)
    }
}

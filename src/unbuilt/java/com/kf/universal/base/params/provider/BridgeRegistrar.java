/*
 * Registers a bridge with a WebBridge supplied by the caller.
 */
package com.kf.universal.base.params.provider;

import com.kf.universal.base.web.WebBridge;

public interface BridgeRegistrar {

    /**
     * 注册bridge
     */
    void registerBridge(WebBridge bridge);
}

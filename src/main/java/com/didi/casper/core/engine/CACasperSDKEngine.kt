/*
 * Acts as the SDK's single entry point, holding the global config and passing engine and handler
 * registration to CAHandlerFactory. Render engines are registered by name as classes, and an
 * instance is requested later through CARenderEngineFactory.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineFactory
import com.didi.casper.core.render.CARenderEngineProtocol

object CACasperSDKEngine {

    /**
     * Reading this before initSDKEnvironmentWithConfig has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: CACasperConfig

    fun getCACasperConfig(): CACasperConfig {
        return config
    }

    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        config = cfg
    }

    fun registerRenderEngine(
        engineName: String,
        renderEngineClazz: Class<out CARenderEngineProtocol>
    ) {
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * The name is resolved to its registered class, which may be null if the name is unknown, and
     * that class is then handed to the factory.
     */
    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        return CARenderEngineFactory.createRenderEngine(
            CAHandlerFactory.classForEngineName(
                engineName
            )
        )
    }

    fun registerHandler(handler: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>) = CAHandlerFactory.handlerForProtocol(protocol)

}

/*
 * Holds handler objects keyed by protocol class and render engine classes keyed by name, both in
 * one shared map.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.render.CARenderEngineProtocol

object CAHandlerFactory {

    /**
     * String keys and Class keys never compare equal, so engine names and protocols do not
     * overwrite each other.
     */
    private val handlers = mutableMapOf<Any, Any>()

    fun registerHandler(handler: Any, protocol: Class<*>) { handlers[protocol] = handler }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) { handlers[engine] = clazz }

    /**
     * Returns null for an unknown name.
     */
    fun classForEngineName(engine: String): Class<*>? {
        return when (val entry = handlers[engine]) {
            is Class<*> -> entry
            else -> null
        }
    }
}

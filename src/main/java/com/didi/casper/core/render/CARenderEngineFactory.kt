package com.didi.casper.core.render

/**
 * Makes a new render engine from its registered class.
 */
object CARenderEngineFactory {

    /**
     * Null for a null class, or for one that has no no-arg constructor or is no render engine.
     */
    fun createRenderEngine(clazz: Class<*>?): CARenderEngineProtocol? {
        clazz ?: return null
        return try {
            // A constructor that throws surfaces as InvocationTargetException, a
            // ReflectiveOperationException, so that also yields null.
            clazz.getDeclaredConstructor().newInstance() as? CARenderEngineProtocol
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}

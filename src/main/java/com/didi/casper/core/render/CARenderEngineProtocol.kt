package com.didi.casper.core.render

/**
 * Marker of a card render engine, registered by name with the Casper SDK engine.
 */
interface CARenderEngineProtocol

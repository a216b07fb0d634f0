package com.didi.casper.core.activity

import com.didi.casper.core.engine.CAHandlerFactory

/**
 * Asks the factory for the registered handler, giving null when its result is not this protocol.
 */
fun getCasperActivityNavigation() = CAHandlerFactory.handlerForProtocol(
    CACasperActivityNavigationHandlerProtocol::class.java) as? CACasperActivityNavigationHandlerProtocol

package com.didi.casper.core.network

/**
 * A request for the data a Casper card's JS needs.
 */
class CARequest

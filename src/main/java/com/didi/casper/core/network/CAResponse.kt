package com.didi.casper.core.network

/**
 * The answer to a [CARequest].
 */
class CAResponse

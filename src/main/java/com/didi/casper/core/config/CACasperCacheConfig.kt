package com.didi.casper.core.config

/**
 * Configuration of a Casper memory cache.
 */
class CACasperCacheConfig

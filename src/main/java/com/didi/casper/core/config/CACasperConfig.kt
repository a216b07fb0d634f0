package com.didi.casper.core.config

/**
 * The configuration the Casper SDK engine is set up with.
 */
interface CACasperConfig

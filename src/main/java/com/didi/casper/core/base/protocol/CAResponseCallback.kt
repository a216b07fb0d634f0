package com.didi.casper.core.base.protocol

/**
 * Callback handed to navigation handlers; it carries no members of its own.
 */
interface CAResponseCallback

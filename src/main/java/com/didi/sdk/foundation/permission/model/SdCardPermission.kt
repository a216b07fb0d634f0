package com.didi.sdk.foundation.permission.model

/**
 * The SD card permission.
 */
class SdCardPermission

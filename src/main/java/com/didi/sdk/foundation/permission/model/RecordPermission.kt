package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionManager

/**
 * The record permission: ends a request once its result has been handled.
 */
class RecordPermission {
    /** No pending requests are recorded, so ending one has nothing to remove. */
    fun clearPermission(request: PermissionManager.PermissionRequest) {
    }
}

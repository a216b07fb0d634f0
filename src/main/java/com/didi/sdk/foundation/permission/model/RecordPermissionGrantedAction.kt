/*
 * Runs the granted path of a record permission request as a no-argument function: it notifies the
 * optional callback, then clears that request from the given RecordPermission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionManager

internal class RecordPermissionGrantedAction(
    private val recordPermission: RecordPermission,
    private val callback: PermissionManager.PermissionCallback?,
    private val permission: PermissionManager.PermissionRequest
) : () -> Unit {
    override fun invoke() {
        runGrantedActions()
    }

    private fun runGrantedActions() {
        callback?.onGranted(permission)
        recordPermission.clearPermission(permission)
    }
}

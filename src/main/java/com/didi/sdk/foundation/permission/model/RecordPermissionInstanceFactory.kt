/*
 * Supplies a new RecordPermission on each call through one shared factory instance, usable either
 * as a function or through createInstance.
 */
package com.didi.sdk.foundation.permission.model

internal class RecordPermissionInstanceFactory : () -> RecordPermission {
    companion object {
        val instance = RecordPermissionInstanceFactory()
    }

    override fun invoke(): RecordPermission = createInstance()

    fun createInstance(): RecordPermission {
        return RecordPermission()
    }
}

/*
 * Supplies a new SdCardPermission on each call through one shared factory instance, usable either
 * as a function or through createInstance.
 */
package com.didi.sdk.foundation.permission.model

internal class SdCardPermissionInstanceFactory : () -> SdCardPermission {
    companion object {
        val instance = SdCardPermissionInstanceFactory()
    }

    override fun invoke(): SdCardPermission = createInstance()

    fun createInstance(): SdCardPermission {
        return SdCardPermission()
    }
}

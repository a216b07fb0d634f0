/*
 * Tags parameters, fields and functions holding a permission client type; its codes HH and KF
 * match PayThemeDef's values.
 */
package com.didi.sdk.business.api.model

/**
 * 权限客户端类型
 *
 */
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(
    AnnotationRetention.SOURCE
)
@MustBeDocumented
annotation class PermissionClientTypeDef {

    companion object {
        const val HH = 1
        const val KF = 2
    }

}

/*
 * Tags parameters, fields and functions holding a permission category, one of the codes 1 to 4.
 */
package com.didi.sdk.business.api.model

/**
 * 权限类型Def
 *
 */
@kotlin.annotation.Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * Source retention keeps the tag out of compiled classes, so reflection cannot see it.
 */
@Retention(
    AnnotationRetention.SOURCE
)
@MustBeDocumented
annotation class PermissionCategoryDef {

    companion object {
        /**
         * 表示摄像头权限
         */
        const val CAMERA = 1
        /**
         * 表示定位权限
         */
        const val LOCATION = 2
        /**
         * 表示手机信息权限
         */
        const val PHONE_INFO = 3
        /**
         * 表示存储权限
         */
        const val SDCARD = 4
    }

}

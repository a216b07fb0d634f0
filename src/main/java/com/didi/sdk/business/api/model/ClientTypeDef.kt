/*
 * Tags parameters, fields and functions holding a client type, one of the three codes 0, 1 or 2 in
 * the companion.
 */
package com.didi.sdk.business.api.model

/**
 * 客户端类型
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
annotation class ClientTypeDef {

    companion object {

        const val CLIENT_TYPE_HXZ = 0
        const val CLIENT_TYPE_HH = 1
        const val CLIENT_TYPE_KQ = 2
    }

}

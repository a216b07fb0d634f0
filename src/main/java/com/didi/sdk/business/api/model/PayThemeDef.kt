/*
 * Tags parameters, fields and functions holding a pay theme, either HH (1) or KF (2).
 */
package com.didi.sdk.business.api.model

/**
 * 支付主题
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
annotation class PayThemeDef {

    companion object {
        const val HH = 1
        const val KF = 2
    }

}

/*
 * Source-only annotation that marks Int parameters, fields or functions as dialog styles, using
 * the HH and KF constants.
 */
package com.didi.sdk.business.api.dialog.config

/**
 * Dialog 样式
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DialogStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}

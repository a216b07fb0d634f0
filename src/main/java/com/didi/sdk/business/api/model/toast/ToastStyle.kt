/*
 * Source-only annotation that marks Int parameters, fields or functions as toast styles;
 * ToastConfig.Builder defaults to KF.
 */
package com.didi.sdk.business.api.model.toast

/**
 * Toast 样式
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToastStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}

/*
 * Source-only annotation for parameters, fields and functions that hold one of the title bar style
 * constants below.
 */
package com.didi.sdk.business.view.titlebar

/**
 * 标题栏样式
 */
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class TitleBarStyle {
    companion object {
        const val KF = 1
        const val HH = 2
    }
}

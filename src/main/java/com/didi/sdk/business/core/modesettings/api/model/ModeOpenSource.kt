/*
 * Source-only annotation whose companion object holds int codes for how a mode was opened: normal,
 * from a failure dialog, or other.
 */
package com.didi.sdk.business.core.modesettings.api.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {

    companion object {

        const val NORMAL = 0

        //失败弹窗
        const val FAIL_DIALOG = 1

        //其他
        const val OTHER = 2
    }
}

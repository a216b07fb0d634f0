/*
 * Source-only annotation whose companion object holds int error codes for a failed mode refresh,
 * plus a helper that maps each code to a user-facing message.
 */
package com.didi.sdk.business.core.modesettings.api.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {

    companion object {

        /*没有定位*/
        const val NO_LOCATION = 1

        /*接口请求失败*/
        const val HTTP_ERROR = 2

        /*其他业务错误*/
        const val BIZ_ERROR = 3


        /**
         * Any code outside 1..3, such as 0, falls through to the generic other-error message.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else ->
                    "其他异常"
            }
        }

    }
}

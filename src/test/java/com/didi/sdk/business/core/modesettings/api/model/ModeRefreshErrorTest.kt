/*
 * Checks ModeRefreshError.convertToMsg: codes 1, 2 and 3 each map to their own message, while 0
 * and 7 both fall back to the same catch-all text.
 */
package com.didi.sdk.business.core.modesettings.api.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ModeRefreshErrorTest {

    @Test
    fun eachCodeHasItsText() {
        assertEquals("未获取到定位信息", ModeRefreshError.convertToMsg(1))
        assertEquals("网络请求异常", ModeRefreshError.convertToMsg(2))
        assertEquals("业务接口异常", ModeRefreshError.convertToMsg(3))
        assertEquals("其他异常", ModeRefreshError.convertToMsg(0))
        assertEquals("其他异常", ModeRefreshError.convertToMsg(7))
    }
}

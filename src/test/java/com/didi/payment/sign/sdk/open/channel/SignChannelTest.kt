/*
 * Checks that channel ids 133, 134, 183, 408 and 194 are supported and that 209, 0 and −133 are
 * not.
 */
package com.didi.payment.sign.sdk.open.channel

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SignChannelTest {

    @Test
    fun onlyTheFiveWhitelistedChannelsMayBeSigned() {
        for (id in intArrayOf(133, 134, 183, 408, 194)) assertTrue(SignChannel.isSupportedChannel(id))
        for (id in intArrayOf(209, 0, -133)) assertFalse(SignChannel.isSupportedChannel(id))
    }
}

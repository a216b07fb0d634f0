/*
 * Defines signing channel ids as int constants, plus a check that accepts exactly the five
 * declared ids.
 */
package com.didi.payment.sign.sdk.open.channel;

public class SignChannel {
    /**
     * 微信
     */
    public static final int CHANNEL_133 = 133;
    /**
     * 支付宝
     */
    public static final int CHANNEL_134 = 134;
    /**
     * 招行
     */
    public static final int CHANNEL_183 = 183;
    /**
     * 国内借记卡
     */
    public static final int CHANNEL_408 = 408;

    /**
     * 国内借记卡
     */
    public static final int CHANNEL_194 = 194;



    /**
     * Returns true only when the id equals one of the five constants. For example, 134 passes and
     * 135 fails. A new constant stays unsupported until it is also added to this check.
     */
    public static boolean isSupportedChannel(int channel_id) {

        return channel_id == CHANNEL_134 || channel_id == CHANNEL_133 || channel_id == CHANNEL_183 || channel_id == CHANNEL_408||channel_id==CHANNEL_194;
    }

}

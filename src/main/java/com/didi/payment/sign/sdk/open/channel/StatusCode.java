/*
 * Declares signing status numbers as int constants from -9 to 1. The negative values mark errors,
 * blocked accounts or cancellations, and 1 means signed. Because 0 covers both unsign success and
 * sign failure, its meaning depends on whether the request was a sign or an unsign.
 */
package com.didi.payment.sign.sdk.open.channel;

public class StatusCode {
    /**
     * 服务错误
     */
    public final static int STATUS_MINUS_9 = -9;
    /**
     * "第三方支付失败"
     */
    public final static int STATUS_MINUS_8 = -8;
    /**
     * "用户未认证"
     */
    public final static int STATUS_MINUS_7 = -7;
    /**
     * "token失效"
     */
    public final static int STATUS_MINUS_6 = -6;
    /**
     * "账号被封禁"
     */
    public final static int STATUS_MINUS_5 = -5;
    /**
     * "用户处于灰度，强制维护页面"
     */
    public final static int STATUS_MINUS_4 = -4;
    /**
     * 未开通鉴权
     */
    public final static int STATUS_MINUS_3 = -3;

    /**
     * "用户主动取消签约"
     */
    public final static int STATUS_MINUS_2 = -2;
    /**
     * "取消确认"
     */
    public final static int STATUS_MINUS_1 = -1;
    /**
     * "解签成功／签约失败"
     */
    public final static int STATUS_0 = 0;

    /**
     * "签约成功／已签约"
     */
    public final static int STATUS_1 = 1;

}

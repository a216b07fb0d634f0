/*
 * Declares integer signing result codes as constants in the nested Codes class, with no logic.
 * Because they are compile-time int constants, they are inlined wherever they are referenced.
 */
package com.didi.payment.sign.sdk.code;

public class SignCodes {

    public static class Codes {
        /**
         * 成功
         */
        public static final int CODE_0 = 0;
        /**
         * 失败
         */
        public static final int CODE_101 = 101;
        /**
         * 部分成功（签约请求受理，待跳转app内认证，待用户确认协议，待第三方短信校验，银行处理中）
         */
        public static final int CODE_10006 = 10006;
        /**
         * BankCard is not existed or unbound
         */
        public static final int CODE_10608 = 10608;
    }
}

/*
 * Lists channel type numbers as int constants in the nested ChannelType class, with no logic. As
 * compile-time constants, these values are copied into referencing classes, so changing one only
 * takes effect there after those classes are recompiled.
 */
package com.didi.payment.sign.sdk.open.channel;

public class ChannelCodes {

     /**
     *  渠道类型
     */
    public static class ChannelType {
        /**
         *立即付渠道
         */
        public static final int TYPE_1 = 1;

        /**
         * wallet会通过api接口直接调用支付，不需要打开其它页面
         */
        public static final int TYPE_24 = 24;
        /**
         * 新增类型，兼容国内支付的H5支付的操作
         */
        public static final int TYPE_28 = 28;
        /**
         * 新增类型，用来表示会配合H5进行支付的工作
         *
         */
        public static final int TYPE_36 = 36;

        /**
         * 返回holder的渠道类型
         */
        public static final int TYPE_13= 13;


    }
}

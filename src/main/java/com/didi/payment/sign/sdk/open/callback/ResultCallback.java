package com.didi.payment.sign.sdk.open.callback;

/**
 * Generic result hook. The code is one of the result or status constants, and extra_data is passed
 * through unchanged.
 */
public interface ResultCallback {
    /**
     *
     * @param code  错误码
     * @param reason_data 错误原因
     * @param extra_data 具体透传的数据
     */
    void onResult(int code,String reason_data,String extra_data);
}

/*
 * Declares four asynchronous signing operations: start, cancel, poll and query. Each one returns
 * nothing and delivers the parsed server reply through an RpcService callback.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

public interface SignApi {


    /**
     * 开通接口
     */
    void startSign(int channel_id,int bindType, String UnionSchemaUrl, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback);

    /**
     * 取消签约接口
     */
    void cancelSign(int channel_id, int actionType, RpcService.Callback<SignCancelResult> callback);

    /**
     * 轮询接口
     *
     * @param actionType   签约还是解约
     * @param pollingTimes 轮询次数
     */
    void pollStatus(int channel_id,int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback);

    /**
     * Unlike the other calls, this takes no channel or action. The implementation sends only the
     * common parameters and reports a SignStatus.
     */
    void querySignInfo(RpcService.Callback<SignStatus> callback);
}

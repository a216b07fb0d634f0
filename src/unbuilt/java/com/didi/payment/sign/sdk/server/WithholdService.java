/*
 * Declares the remote signing endpoints as an annotated RpcService interface that
 * RpcServiceFactory turns into a callable proxy. The interface itself carries a header
 * interceptor, a timeout value and a shared path prefix. Each method adds its own path, Gson
 * serialization of the parameter map, and Gson parsing of the reply into the callback's type. Its
 * callback parameter is marked with the MAIN target thread.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.util.Map;

/**
 * 30L * 1000L evaluates to 30000, computed in long arithmetic.
 */
@Interception(value = HeaderInterceptor.class)
@Timeout(value = 30L * 1000L)
@Path(value = "/web_wallet/passenger")
public interface WithholdService extends RpcService {


    /**
     * This is the start-sign request. The whole map is passed as a body parameter with an empty
     * name, and the reply is parsed into SignResult.
     */
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/withholdSign")
    @Deserialization(value = GsonDeserializer.class)
    Object withhold(@BodyParameter(value = "") Map<String, Object> params,
                    @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignResult> callback


    );

    /**
     * This is the cancel request, and its reply is parsed into SignCancelResult. SignApiImpl
     * ignores the returned Object and relies only on the callback.
     */
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/withholdCancel")
    @Deserialization(value = GsonDeserializer.class)
    Object cancelWithhold(@BodyParameter(value = "") Map<String, Object> params,
                          @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignCancelResult> callback

    );

    /**
     * This is the polling request, and each call makes one round trip. Its SignStatus reply uses
     * the same type as the info query below.
     */
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/withholdPollingQuery")
    @Deserialization(value = GsonDeserializer.class)
    Object pollWithhold(@BodyParameter(value = "") Map<String, Object> params,
                        @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback

    );

    /**
     * This is the info query. It returns the same SignStatus type as polling, so both replies are
     * parsed the same way.
     */
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/withholdSignInfo")
    @Deserialization(value = GsonDeserializer.class)
    Object queryWithholdInfo(@BodyParameter(value = "") Map<String, Object> params,
                        @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback

    );

}

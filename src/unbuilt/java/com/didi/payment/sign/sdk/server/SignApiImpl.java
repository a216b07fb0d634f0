/*
 * Turns each SignApi call into a parameter map and hands it to a WithholdService proxy built once
 * in the constructor. Every call starts from the common parameter map for the stored context and
 * adds the channel id plus any optional values. For channel 194 it also adds the scene flag. The
 * callback is passed straight through, so replies come back as WithholdService declares them.
 * Nothing is sent until a method is called, and each call sends exactly one request.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.ParamsUtil;
import com.didi.payment.base.utils.ServerUrlUtil;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

public class SignApiImpl implements SignApi {

    /**
     * The string values of these constants become the keys sent with each request. Renaming a
     * constant is harmless, but changing its value changes what is sent.
     */
    public static final String CHANNEL_ID_KEY = "channel_id";
    public static final String ACTION_TYPE_KEY = "action_type";
    public static final String SIGN_CHANNEL_APPID_KEY = "sign_channel_appid";
    public static final String RETURN_URL_KEY = "return_url";
    public static final String BIND_TYPE_KEY = "bind_type";
    public static final String POLLING_TIMES_KEY = "polling_times";
    public static final String SCENE_KEY = "sign_scene";

    public static final String SCENE_KEY_2 = "sign_scene";



    public static final String CALLBACK_PARAMS_KEY = "callback_params";

    /**
     * Created in the constructor and shared by every request method.
     */
    private WithholdService rpcService;
    private Context context;

    public SignApiImpl(Context context) {
        this.context = context;


        // TextUtils.isEmpty treats null and empty alike, so either result falls back to the fixed
        // default host and the proxy always gets a URL.
        String url = ServerUrlUtil.getBaseUrl(context);

        if (TextUtils.isEmpty(url)) {
            url = "https://pay.example";
        }

        // Creates the object that carries out WithholdService's annotated methods as calls against
        // this base URL.
        rpcService = new RpcServiceFactory(context)
                .newRpcService(WithholdService.class, url);
    }


    /**
     * Every request map starts from the common parameters returned for the stored context, and
     * each method then adds its own keys.
     */
    private HashMap<String,Object> buildParams(){
        return ParamsUtil.getCommonParams(context);
    }
    @Override
    public void startSign(int signChannelId,int bindType, String UnionSchemaUrl, String returnUrl, String callback_params, RpcService.Callback<SignResult> callback) {
        HashMap<String, Object> params = buildParams();
        // bind_type and channel_id are always sent. The string arguments below are put only when
        // they are non-empty, so null or empty strings are left out rather than sent blank.
        params.put(BIND_TYPE_KEY,bindType);
        params.put(CHANNEL_ID_KEY, signChannelId);
        if (!TextUtils.isEmpty(UnionSchemaUrl)) {
            // The UnionSchemaUrl argument is sent under the sign_channel_appid key.
            params.put(SIGN_CHANNEL_APPID_KEY, UnionSchemaUrl);
        }
        if (!TextUtils.isEmpty(returnUrl)) {
            params.put(RETURN_URL_KEY, returnUrl);
        }
        // channel 194 requires an explicit sign scene
        if (signChannelId==194)
            params.put(SCENE_KEY, 1);

        if (!TextUtils.isEmpty(callback_params)) {
            params.put(CALLBACK_PARAMS_KEY, callback_params);
        }
        // This returns before the reply arrives and reports nothing itself. The Object returned by
        // the proxy is not used.
        rpcService.withhold(params, callback);
    }

    @Override
    public void cancelSign(int signChannelId, int actionType, RpcService.Callback<SignCancelResult> callback) {
        HashMap<String, Object> params = buildParams();
        params.put(CHANNEL_ID_KEY, signChannelId);

        // An actionType of zero or below is left out entirely. For example, actionType 0 sends
        // only the common parameters, the channel id and, for 194, the scene.
        if (actionType>0)
            params.put(ACTION_TYPE_KEY,actionType);

        // The literal 194 has the same value as SignChannel.CHANNEL_194. Scene value 1 is added
        // here just as in startSign and pollStatus.
        if (signChannelId==194)
            params.put(SCENE_KEY, 1);

        rpcService.cancelWithhold(params, callback);
    }

    @Override
    public void pollStatus(int signChannelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback) {
        HashMap<String, Object> params = buildParams();
        params.put(CHANNEL_ID_KEY, signChannelId);
        // The count is sent as given, including zero. This method does no looping, so any repeated
        // polling must be driven by whoever calls it.
        params.put(POLLING_TIMES_KEY, pollingTimes);
        if (actionType>0)
            params.put(ACTION_TYPE_KEY,actionType);
        if (signChannelId==194)
            params.put(SCENE_KEY, 1);

        rpcService.pollWithhold(params, callback);
    }

    @Override
    public void querySignInfo(RpcService.Callback<SignStatus> callback) {
        // No channel, action or scene key is added here.
        HashMap<String, Object> params = buildParams();

        rpcService.queryWithholdInfo(params, callback);
    }
}

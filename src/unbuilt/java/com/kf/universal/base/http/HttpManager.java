/*
 * Builds request services for one base URL and assembles the common request parameters merged into
 * every call. buildRequestParams takes the map from buildBaseParams, optionally adds
 * caller-supplied entries, and passes the result and the request object to RequestParamEncoder.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.fiftyeightujpwvqyn.fiftyeightypuryqwx;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.fiftyeightjzswury;
import com.didichuxing.foundation.rpc.fiftyeightwihcmnd;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.ParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class HttpManager {

    private static final String TAG = "HttpManager";

    private Context context;
    private String baseUrl;
    private UniversalPayParams payParams;
    private RequestParamEncoder encoder;

    /**
     * SystemUtil is initialised first, before any of its getters are used in buildBaseParams.
     */
    public HttpManager(Context context, UniversalPayParams payParams, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        this.encoder = new RequestParamEncoder();
        this.payParams = payParams;
        this.baseUrl = baseUrl;
    }

    /**
     * Each call creates a new fiftyeightwihcmnd and asks it for a service bound to baseUrl.
     */
    public <T extends fiftyeightjzswury> T createService(Class<T> serviceInterface) {
        fiftyeightwihcmnd requestService = new fiftyeightwihcmnd(this.context);
        return requestService.fiftyeightybrjvow(serviceInterface, this.baseUrl);
    }

    public Map<String, Object> buildRequestParams(Object paramsObject) {
        Map<String, String> baseParamMap = buildBaseParams();
        return encoder.encode(baseParamMap, paramsObject);
    }

    public Map<String, Object> buildRequestParams(Map<String, String> baseAppendParams, Object paramsObject) {
        Map<String, String> baseParamMap = buildBaseParams();
        // The extra entries are added only when this helper check on them returns false; being
        // added after the base map, they override base keys of the same name.
        if (!com.didi.sdk.util.fiftyeightybrjvow.fiftyeightybrjvow_2.fiftyeightybrjvow(baseAppendParams)) {
            baseParamMap.putAll(baseAppendParams);
        }
        return encoder.encode(baseParamMap, paramsObject);
    }

    protected Map<String, String> buildBaseParams() {
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("appversion", SystemUtil.getVersionName(this.context));
        baseParams.put("model", SystemUtil.getModel());
        baseParams.put("os", Build.VERSION.RELEASE);
        baseParams.put("channel", SystemUtil.getChannelId());
        // Without payParams, no order or product keys are sent at all.
        if (this.payParams != null) {
            baseParams.put("oid", payParams.oid);
            baseParams.put("product_id", payParams.bid + "");
            baseParams.put("access_key_id", payParams.accessKeyId + "");
            // The token is written three times in order: the outToken here, the value from
            // ParamUtil below, and any provider "token" entry copied last, so the last present
            // source wins.
            baseParams.put("token", payParams.outToken);
        }
        try {
            baseParams.put("lang", "zh-CN");
            baseParams.put("suuid", fiftyeightypuryqwx.fiftyeightvmbiimu());
            baseParams.put("ddfp", SystemUtil.getIMEI());
            baseParams.put("uuid", ParamUtil.getParam(this.context, "uuid"));
            baseParams.put("token", ParamUtil.getParam(this.context, "token"));
            baseParams.put("app_uni_id", com.didichuxing.security.safecollector.fiftyeightjzswury.fiftyeightvmbiimu(this.context));

            // copy extra params, skipping null keys and values
            HashMap<String, Object> providerParams = ParamUtil.getParams(this.context);
            // Provider values become strings through toString, so non-string values are flattened.
            for (Map.Entry<String, Object> entry : providerParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    baseParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // token is masked before logging
        Map<String, String> logParams = new HashMap<>(baseParams);
        if (logParams.containsKey("token")) {
            logParams.put("token", "***");
        }
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return baseParams;
    }
}

/*
 * Holds the fields that POI requests share. Builds a new base request map whose only entry is the
 * SDK version under api_version.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters every POI request carries.
 */
public class CommonParam {
    public boolean isGlobalRequest;
    public RpcPoi currentAddress;
    public String userId;

    public Map<String, Object> buildBaseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("api_version", MapConfig.sdkVersion);
        return params;
    }
}

/*
 * Sends analytics events through OmegaSDK and adds order context from the shared pay parameters
 * when they are set; without those parameters the caller's map is sent unchanged, possibly null.
 */
package com.kf.universal.base.tracking;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        UniversalPayParams ups = PayParamsHolder.instance.getPayParams();
        if (ups != null) {
            if (params == null) {
                // A map passed in by the caller is written into directly, so the caller sees the
                // added keys.
                params = new HashMap<>();
            }

            params.put(TrackingKeys.ParamKeys.BUSINESS_ID, ups.bid);
            params.put(TrackingKeys.ParamKeys.ORDER_ID, ups.oid);
            params.put(TrackingKeys.ParamKeys.ORDER_STATUS, ups.orderStatus);
            params.put(TrackingKeys.ParamKeys.CAR_LEVEL, ups.carLevel);
            params.put(TrackingKeys.ParamKeys.SOURCE, ups.isPrepay ? 1 : ups.source);
        }

        OmegaSDK.trackEvent(eventId, params);
    }
}

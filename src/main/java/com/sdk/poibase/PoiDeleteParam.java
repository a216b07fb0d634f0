/*
 * Carries the fields of a saved place to delete and turns them into a request parameter map on top
 * of the base parameters from CommonParam.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class PoiDeleteParam extends CommonParam {
    public String passengerId;
    public int cityId;
    public String displayName;
    public String address;
    public double lat;
    public double lng;
    public int placeType;
    public String srcTag;
    public String poiId;

    public Map<String, Object> toParamMap(Context context) {
        // Later put calls replace any base entry with the same key; several keys differ from the
        // field names, such as displayname, poiid and srctag.
        Map<String, Object> params = buildBaseParams(context);
        params.put("api_version", "1.0.1");
        params.put("passenger_id", this.passengerId);
        // user_id prefers the inherited userId and falls back to passengerId; if both are empty,
        // this method adds no user_id.
        if (!TextUtils.isEmpty(this.userId)) {
            params.put("user_id", this.userId);
        } else if (!TextUtils.isEmpty(this.passengerId)) {
            params.put("user_id", this.passengerId);
        }
        params.put("displayname", this.displayName);
        params.put("address", this.address);
        params.put("lat", this.lat);
        params.put("lng", this.lng);
        params.put("poiid", this.poiId);
        params.put("place_type", this.placeType);
        params.put("srctag", this.srcTag);
        return params;
    }

    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }
}

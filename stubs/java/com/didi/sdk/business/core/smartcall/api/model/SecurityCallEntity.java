// Stand-in for the secure-call SDK's call model: the payload of the secure-call push (Gson).
package com.didi.sdk.business.core.smartcall.api.model;

import com.google.gson.annotations.SerializedName;

public class SecurityCallEntity {

    @SerializedName("phone_id")
    public String phoneId;

    @SerializedName("phone_type")
    public Integer phoneType;

    @SerializedName("oid")
    public String oid;
}

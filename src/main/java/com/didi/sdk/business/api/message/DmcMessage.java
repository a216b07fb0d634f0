/*
 * Builds a push message either from a UnifyReq, copying its header fields, or from a bare
 * JSONObject, filling those fields with defaults. In both cases the body is parsed with Gson into
 * the type argument resolved from the listener. ErrorCode only groups integer error codes.
 */
package com.didi.sdk.business.api.message;

import com.didi.sdk.business.api.push.DmcPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * Push message whose body is parsed with Gson into the type of the listener.
 */
public final class DmcMessage<T> {

    private static final String LOG_PREFIX = "DmcMsg -> ";

    public Integer id;
    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;
    public T payload;

    /**
     * The header is copied field by field from the request, and only msg_body is parsed. The
     * target type comes from TypeResolver.resolveType on the listener, so the listener's generic
     * type decides the class of payload. A body that Gson cannot parse surfaces as the declared
     * JsonParseException.
     */
    public DmcMessage(UnifyReq req, DmcPushListener<T> listener) throws JsonParseException {
        this.id = req.id;
        this.msgId = req.msg_id;
        this.msgType = req.msg_type;
        this.businessId = req.business_id;
        this.expireTime = req.expire_time;
        this.level = req.level;
        this.media = req.media;
        this.payload = new Gson().fromJson(req.msg_body, TypeResolver.resolveType(listener));
    }

    /**
     * There is no header here, so the fields get empty strings or UnifyReq defaults. The whole
     * JSON object is serialized back to text and parsed as the payload.
     */
    public DmcMessage(JSONObject json, DmcPushListener<T> listener) throws JsonParseException {
        this.id = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";

        this.payload = new Gson().fromJson(json.toString(), TypeResolver.resolveType(listener));
    }

    /**
     * An annotation type used only to hold constants, which are implicitly public static final.
     */
    public @interface ErrorCode {

        int ERROR_UNKNOWN = 90000;

        int ERROR_NETWORK = 90001;

        int ERROR_INVALID_PARAM = 10011;

        int ERROR_PAYMENT_FAILED = 16000;

        int ERROR_ORDER_CANCELED = 10034;

        int ERROR_ORDER_EXPIRED = 10061;

        int ERROR_TIMEOUT = 15000;

        int ERROR_SERVER_BUSY = 990005;

    }

}

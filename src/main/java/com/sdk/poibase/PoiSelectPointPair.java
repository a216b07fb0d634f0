/*
 * Pairs a picked address with its city, request type and source, and can copy itself field by
 * field.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;
    /**
     * 地址请求类型
     */
    public int addressType;
    /**
     * 地址信息
     */
    public RpcPoi rpcPoi;

    /**
     * 地址来源
     */
    public int sourceType;

    /**
     * 城市信息
     */
    public RpcCity rpcCity;

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public boolean hasValidRpcPoi() {
        // False when rpcPoi is null, so callers need not null-check it before calling isValid.
        return rpcPoi != null && rpcPoi.isValid();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    public PoiSelectPointPair copy() {
        PoiSelectPointPair paramCopy = null;
        try {
            // super.clone() is Object.clone here, giving a shallow copy whose rpcPoi and rpcCity
            // are the same objects as the original's; on CloneNotSupportedException it prints the
            // trace and returns null.
            paramCopy = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return paramCopy;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}

/*
 * Describes one waypoint: its address, city, type, whether it has been passed, whether it may be
 * edited, and where it came from.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {
    private static final long serialVersionUID = 44383079964702234L;

    public int addressType;
    public boolean isHasPass = false;
    public RpcPoi rpcPoi;
    public RpcCity rpcCity;
    public boolean isEnableEdit = true;

    // 途径点地址来源类型 sug/rec
    public String sourceType = "";
    /**
     * These two are static but not final, so assigning to either changes the value seen by every
     * caller.
     */
    public static String sugSourceType = "sug"; // sug搜索
    public static String recSourceType = "rec"; // 推荐地址

    public WayPointDataPair() {
    }

    /**
     * Leaves rpcCity null, sourceType empty and isEnableEdit true.
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        // Prints only addressType and rpcPoi, the latter under the label mRpcPoi.
        return "WayPointDataPair{"
                + "addressType=" + addressType
                + ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi)
                + '}';
    }
}

package com.peltelin.driver.order_serving.serving.model;

/**
 * An order being served: its id, its destination and whether the end of charging is watched.
 */
public class NOrderInfo {

    public String mOrderId;
    public double mToLat;
    public double mToLng;
    public boolean mEndChargeMonitorEnabled;

    /**
     * Reads the public field, which callers may also set directly.
     */
    public boolean isEndChargeMonitorEnabled() {
        return mEndChargeMonitorEnabled;
    }
}

// Stand-in for the broadcast-order module's manager, whose order card is not in the tree:
// it fronts the parked-order cache and records and logs each recovery request.
package com.didi.sdk.business.core.broadorder;

import android.util.Log;

import com.didi.sdk.business.core.broadorder.cache.BroadOrderCache;

public final class BroadOrderManager {

    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private final BroadOrderCache orderCache = new BroadOrderCache();
    private volatile String recoveredOrderId;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    /** True while a broadcast order is parked. */
    public boolean isActive() {
        return orderCache.getOrderId() != null;
    }

    public BroadOrderCache getOrderCache() {
        return orderCache;
    }

    public void recoverOrder(String orderId) {
        recoveredOrderId = orderId;
        Log.i("BroadOrderManager", "recoverOrder(" + orderId + ")");
    }

    /** The order of the last recovery request, or null. */
    public String getRecoveredOrderId() {
        return recoveredOrderId;
    }
}

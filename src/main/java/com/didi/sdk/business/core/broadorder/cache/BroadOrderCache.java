package com.didi.sdk.business.core.broadorder.cache;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The broadcast orders parked while serving comes first; {@link #getOrderId()} is the latest one.
 */
public final class BroadOrderCache {

    public String getOrderId() {
        // Null when no order has been parked.
        return Store.ORDER_IDS.peekLast();
    }

    public static final class Store {

        /**
         * Static, so every BroadOrderCache instance sees the same orders.
         */
        private static final Deque<String> ORDER_IDS = new ConcurrentLinkedDeque<>();

        public static void add(String orderId) {
            // A duplicate id is moved to the end, so it counts as the latest and appears only
            // once.
            ORDER_IDS.remove(orderId);
            ORDER_IDS.addLast(orderId);
        }
    }
}

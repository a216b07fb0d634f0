package com.didi.sdk.business.api.serving;

/**
 * The order being served. No member sets a current order, so it stays null until one does.
 */
public final class ServingService {

    private static final ServingService INSTANCE = new ServingService();

    private final OrderCache orderCache = new OrderCache();
    private final ServingOrderManager servingOrderManager = new ServingOrderManager();

    public static ServingService getInstance() {
        return INSTANCE;
    }

    public OrderCache getOrderCache() {
        return orderCache;
    }

    public ServingOrderManager getServingOrderManager() {
        return servingOrderManager;
    }

    /** True while an order that is not a pre-order is served. */
    public boolean isBusy() {
        // Read once into a local, so the null check and isPreOrder see the same order.
        Order order = orderCache.currentOrder;
        return order != null && !order.isPreOrder();
    }

    /**
     * Inner, not static: the manager and isBusy reach currentOrder through the service.
     */
    public final class OrderCache {

        /**
         * Volatile, so a read on any thread sees the latest write.
         */
        private volatile Order currentOrder;

        public Order getCurrentOrder() {
            return currentOrder;
        }
    }

    public final class ServingOrderManager {

        /** Drops the order with this id from serving. */
        public void remove(String orderId) {
            Order order = orderCache.currentOrder;
            // Only the order being served is dropped; a null or different id leaves it in place.
            if (order != null && order.getOrderId().equals(orderId)) {
                orderCache.currentOrder = null;
            }
        }
    }

    /** The order model that serving keeps. */
    public interface Order {

        String getOrderId();

        boolean isPreOrder();
    }
}

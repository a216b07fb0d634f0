package com.didi.sdk.business.api.serving;

/** Whether the driver is serving an order: reads the serving service's current order. */
public final class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        // Counts pre-orders too, unlike ServingService.isBusy.
        return ServingService.getInstance().getOrderCache().getCurrentOrder() != null;
    }
}

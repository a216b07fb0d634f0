package com.didi.sdk.business.api;

/**
 * The IM service's view of an order.
 */
public interface IMServiceProvider {

    interface OrderInfo {

        int getServiceType();

        int getServiceStatus();
    }
}

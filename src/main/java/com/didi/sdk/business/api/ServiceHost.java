package com.didi.sdk.business.api;

/**
 * Host of the business services.
 */
public interface ServiceHost {

    /**
     * Marks a listener of a hosted service.
     */
    interface ServiceListener {
    }
}

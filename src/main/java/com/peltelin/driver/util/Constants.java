package com.peltelin.driver.util;

import com.didi.sdk.business.core.home.util.HomeConstants;

/** The app's server addresses. */
public final class Constants {

    /**
     * Same value as HomeConstants.PAY_HOST; change it there, not here.
     */
    public static final String PAY_HOST = HomeConstants.PAY_HOST;

    /** Base URL of the driver API (SmartCallingBiz's call-status upload). */
    public static final String API_V1_DRIVER_URL = HomeConstants.API_V1_DRIVER_URL;

    private Constants() {
    }
}

package com.didi.sdk.business.api;

import android.net.Uri;

import com.didi.sdk.business.core.home.util.HomeConstants;

/** The hosts of the app's servers, as the app names them (runs reach this machine through the host setting). */
public final class RequestEnvService {

    /**
     * One shared instance; every getter reads the constant again on each call.
     */
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String getMainHost() {
        return HomeConstants.API_V1_DRIVER_URL;
    }

    /**
     * The main, cyborg and driver hosts and the driver URL all return the same constant, so
     * changing it moves all four.
     */
    public String getCyborgHost() {
        return HomeConstants.API_V1_DRIVER_URL;
    }

    public String getDriverHost() {
        return HomeConstants.API_V1_DRIVER_URL;
    }

    public String getApiV1DriverUrl() {
        return HomeConstants.API_V1_DRIVER_URL;
    }

    /** The host part of the driver API URL. */
    public String getEnvironment() {
        // Uri.getHost is null for a relative or unparsable URL; callers then get "" rather than
        // null.
        String host = Uri.parse(HomeConstants.API_V1_DRIVER_URL).getHost();
        return host != null ? host : "";
    }

    public String getPushHost() {
        return HomeConstants.PUSH_HOST;
    }

    /**
     * The mas and omega hosts share the base URL, not the driver URL.
     */
    public String getMasHost() {
        return HomeConstants.API_V1_BASE_URL;
    }

    public String getOmegaHost() {
        return HomeConstants.API_V1_BASE_URL;
    }
}

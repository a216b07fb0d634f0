/*
 * Service interface marked for the foundation service loader. It gives SDK code access to host
 * app, device, user, network and location data, and AppInfoProxy obtains its implementation
 * through that loader.
 */
package com.didi.sdk.business.api.fiftyeightypuryqwx;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface AppInfo {

    Context getContext();

    String getAppKey();

    String getAppName();

    String getPackageName();

    String getAppVersion();

    String getOsVersion();

    int getVersionCode();

    String getUserId();

    Activity getTopActivity();

    Activity getCurrentActivity();


    String getDeviceId();

    boolean isDebug();

    /**
     * Coordinates are returned as two separate doubles rather than as one location object.
     */
    double getLatitude();
    double getLongitude();

    int getNetworkType();

    String getChannel();

    String getCityName();

    String getToken();

    LoadingDialogFactory getLocationInfo();

    ResponseType getResponseType();

}

/*
 * Copies a driver's identity and location fields from an ITrackerContext into plain fields. It
 * then stores country and coordinate in shared preferences under keys built from the driver ID,
 * and checks whether the stored copies still match. Until bindContext runs, token and driverId are
 * null and bizType is -1. Keys and values both pass through encoders, so the same driverId must be
 * in place when saving and when reading back.
 */
package com.didichuxing.tracklib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.DriverInfo;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.KeyEncoder;
import com.didichuxing.tracklib.util.PrefsHelper;
import com.kuaidadi.dss.util.StringCodec;

/**
 * 司机会话上下文，封装 token/driverId/bizType 等。
 */
public class DriverSession {
    private String token = null;
    private String driverId = null;
    private int bizType = -1;
    private String driverInfo;
    private String country;
    private String coordinate;
    private int sourceType;
    /**
     * Empty unless the hitchhiking case in bindContext sets it to "C"; it is never reset, so once
     * set it persists across later rebinds.
     */
    private String idPrefix = "";

    /**
     * 绑定上下文（不含司机信息）。
     */
    public void bindContext(ITrackerContext appContext) {
        bindContext(appContext, null);
    }

    /**
     * 绑定上下文（含司机信息）。
     */
    public void bindContext(ITrackerContext appContext, DriverInfo driverInfo) {
        // A null context leaves every earlier value in place, but a non-null driverInfo is still
        // applied below.
        if (appContext != null) {
            token = appContext.getToken();
            driverId = appContext.getDriverId();
            bizType = appContext.getBizType();
            sourceType = appContext.getDataSourceType();

            // Country and coordinate are overwritten only when the context returns non-null
            // objects, so a rebind that returns null keeps the previous values.
            Country countryObj = appContext.getCountry();
            if (countryObj != null) {
                country = countryObj.getCode();
            }

            final GPSCoordinate coordinateObj = appContext.getGPSCoordinate();
            if (coordinateObj != null) {
                this.coordinate = coordinateObj.getValue();
            }

            // Both conditions must hold: the app source is hitchhiking and bizType equals exactly
            // 259; any other bizType leaves the prefix unchanged.
            if (appContext.getAppSource() == AppSource.DIDI_HITCHHIKING) {
                if (bizType == TrackerConstants.HitchhikingBizType.BIZ_TYPE_HITCHHIKING) {
                    idPrefix = "C";
                }
            }
        }

        if (driverInfo != null) {
            this.driverInfo = driverInfo.toInfoString();
        }
    }

    public String getToken() {
        return token;
    }

    public String getPrefixedDriverId() {
        // With driverId "123" and prefix "C" the result is "C123"; with a null driverId and prefix
        // "C", string concatenation gives "Cnull".
        return TextUtils.isEmpty(idPrefix) ? driverId : idPrefix + driverId;
    }

    public String getDriverInfoValue() {
        return driverInfo;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * 保存国家与坐标到偏好设置。
     */
    public void saveToPrefs(Context context) {
        // Empty fields are skipped rather than written, so an earlier stored value is kept;
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context);
        if (!TextUtils.isEmpty(country)) {
            // The raw key is driverId followed by the suffix, for example
            // "123SP_KEY_DRIVER_COUNTRY", and that whole string is encoded.
            editor.putString(KeyEncoder.encode(driverId + TrackerConstants.PREF_DRIVER_COUNTRY),
                    StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyEncoder.encode(driverId + TrackerConstants.PREF_DRIVER_COORDINATE),
                    StringCodec.encode(coordinate));
        }
        editor.apply();
    }

    private String readCountryFromPrefs(Context context) {
        final SharedPreferences prefs = PrefsHelper.getPreferences(context);
        return StringCodec.decode(prefs.getString(
                KeyEncoder.encode(driverId + TrackerConstants.PREF_DRIVER_COUNTRY),
                null));
    }

    private String readCoordinateFromPrefs(Context context) {
        final SharedPreferences prefs = PrefsHelper.getPreferences(context);
        return StringCodec.decode(prefs.getString(
                KeyEncoder.encode(driverId + TrackerConstants.PREF_DRIVER_COORDINATE),
                null));
    }

    public boolean isCountrySaved(Context context) {
        // TextUtils.equals returns true when both sides are null and otherwise compares content.
        return TextUtils.equals(country, readCountryFromPrefs(context));
    }

    public boolean isCoordinateSaved(Context context) {
        return TextUtils.equals(coordinate, readCoordinateFromPrefs(context));
    }

}

/*
 * Singleton that forwards each AppInfo call to an implementation obtained once from the foundation
 * ServiceLoader. When no delegate was obtained, object results are null, numbers are 0 and isDebug
 * is false, so callers must handle these defaults.
 */
package com.didi.sdk.business.api.fiftyeightypuryqwx;

import android.app.Activity;
import android.content.Context;

/**
 * Forwards to the implementation found by the service loader; returns defaults when there is none.
 */
public final class AppInfoProxy implements AppInfo {

    /**
     * The holder class is initialized by the JVM on the first call only, which creates the
     * instance lazily and exactly once, even when first calls run concurrently.
     */
    public static final AppInfoProxy getInstance() {
        return AppInfoProxy.Holder.INSTANCE;
    }
    private static final class Holder {
        static final AppInfoProxy INSTANCE = new AppInfoProxy();
    }

    /**
     * Fixed at construction, so a delegate that is missing then stays missing for the life of the
     * process. This is why every method checks it for null.
     */
    private final AppInfo delegate;

    private AppInfoProxy() {
        // Loading happens once, inside the private constructor, and the result is never refreshed.
        delegate = com.didichuxing.foundation.spi.ServiceLoader.load(AppInfo.class)
                .get();
    }

    @Override
    public final Context getContext() {
        // Object-returning methods fall back to null, so callers need a null check even when a
        // host app normally supplies the value.
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getAppKey() {
        return delegate != null ? delegate.getAppKey() : null;
    }

    @Override
    public final String getAppName() {
        return delegate != null ? delegate.getAppName() : null;
    }

    @Override
    public final String getPackageName() {
        return delegate != null ? delegate.getPackageName() : null;
    }

    @Override
    public final String getAppVersion() {
        return delegate != null ? delegate.getAppVersion() : null;
    }

    @Override
    public final String getOsVersion() {
        return delegate != null ? delegate.getOsVersion() : null;
    }

    @Override
    public final int getVersionCode() {
        // Primitive results cannot be null, so 0 stands for "no delegate", and a real version code
        // of 0 would look the same.
        return delegate != null ? delegate.getVersionCode() : 0;
    }

    @Override
    public final String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final Activity getCurrentActivity() {
        return delegate != null ? delegate.getCurrentActivity() : null;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final boolean isDebug() {
        // Short-circuit && keeps debug off when there is no delegate, and the delegate is called
        // only when it exists.
        return delegate != null && delegate.isDebug();
    }

    @Override
    public final double getLatitude() {
        // The default 0 is also a valid coordinate, so a missing delegate cannot be told apart
        // from a real position at latitude or longitude 0.
        return delegate != null ? delegate.getLatitude() : 0;
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0;
    }

    @Override
    public final int getNetworkType() {
        // Without a delegate the network type reads as 0.
        return delegate != null ? delegate.getNetworkType() : 0;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final String getCityName() {
        return delegate != null ? delegate.getCityName() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final LoadingDialogFactory getLocationInfo() {
        return delegate != null ? delegate.getLocationInfo() : null;
    }

    @Override
    public final ResponseType getResponseType() {
        // Like the other reference results, this returns null when no implementation was loaded.
        return delegate != null ? delegate.getResponseType() : null;
    }

}

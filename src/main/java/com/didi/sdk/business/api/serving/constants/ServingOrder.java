/*
 * Read-only view of an order being served. It is at once an IMServiceProvider.OrderInfo and a
 * ServiceHost.ServiceListener, and it redeclares getServiceType and getServiceStatus from those
 * parents. Most members are boolean queries on order state, plus identifiers, start and end POIs,
 * and a Timer.
 */
package com.didi.sdk.business.api.serving.constants;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServiceHost;

public interface ServingOrder extends IMServiceProvider.OrderInfo, ServiceHost.ServiceListener {

    int MODE_DEFAULT = 0;

    int MODE_ALT = 1;

    /**
     * MODE_LEGACY has the same value as MODE_ALT (1), so the two cannot be told apart at run time.
     */
    int MODE_LEGACY = MODE_ALT;

    boolean isShared();


    @Override
    int getServiceType();

    @Override
    int getServiceStatus();

    boolean isValid();

    boolean isEnabled();

    boolean isLocked();

    boolean isDeleted();

    boolean isFinished();

    Timer getTimer();

    boolean isHidden();

    int getPassengerCount();

    boolean isCarpoolEnabled();

    boolean isSplitFare();

    boolean isPaid();

    boolean isTipEnabled();

    boolean isCallable();

    boolean isNavigating();

    boolean isCancelable();

    boolean isRealtime();

    boolean isScheduled();

    boolean isPreOrder();

    String getOrderNo();

    String getServiceName();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    int getCarLevel();

    /**
     * Tracks time for the order: whether it has expired, and the time elapsed in milliseconds.
     */
    interface Timer {

        boolean isExpired();

        long getElapsedMillis();
    }
}

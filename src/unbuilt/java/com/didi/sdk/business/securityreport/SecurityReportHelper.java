/*
 * Wraps a wireless security SDK behind static calls. init registers a provider that answers
 * identity queries from PassportService, then activates the SDK, logging any Exception instead of
 * throwing it. Each report method sends one fixed event name together with the caller's bID.
 * start, onEvent, reportTouch and encode pass their arguments straight through to the SDK. Only
 * init catches exceptions; whatever the other methods' SDK calls throw reaches the caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.PassportService;
import com.didi.security.wireless.adapter.SecurityInfoProvider;
import com.didi.security.wireless.adapter.WirelessSecurityManager;

public class SecurityReportHelper {

    private static final String logTag = "SecurityReportHelper -> ";

    /**
     * Fixed event names sent as the first argument of reportEvent; each report method below uses
     * exactly one of them.
     */
    private static final String grabOrderJoinEvent = "event_grab_order_join";

    private static final String grabOrderEvent = "event_grab_order";

    private static final String refuseOrderEvent = "event_refuse_order";

    private static final String speedOrderEvent = "event_speed_order";

    private static final String startChargeEvent = "event_start_charge";

    private static final String stopChargeEvent = "event_stop_charge";

    public static void init(Application application) {
        try {
            // The security SDK reads the current account's identity through this provider
            WirelessSecurityManager.init(application, new SecurityInfoProvider() {

                @Override
                public String getPhone() {
                    // Read from PassportService on each query rather than stored, so the SDK gets
                    // whatever account data is current when it asks.
                    return PassportService.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return PassportService.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return PassportService.getInstance().getTicket();
                }

                @Override
                public void onInit(int code) {
                }
            });
            // Runs only if init returned without throwing, since both share one try block. An
            // Exception from either is logged under logTag and swallowed, so init does not pass it
            // on.
            WirelessSecurityManager.activate();
        } catch (Exception e) {
            LogService.getInstance().error(logTag, "Initialize security SDK error", e);
        }
    }

    /**
     * bID goes to the SDK unchanged, with no null or empty check here.
     */
    public static void reportGrabOrderJoin(String bID) {
        WirelessSecurityManager.reportEvent(grabOrderJoinEvent, bID);
    }

    public static void reportGrabOrder(String bID) {
        WirelessSecurityManager.reportEvent(grabOrderEvent, bID);
    }

    public static void reportRefuseOrder(String bID) {
        WirelessSecurityManager.reportEvent(refuseOrderEvent, bID);
    }

    public static void reportSpeedOrder(String bID) {
        WirelessSecurityManager.reportEvent(speedOrderEvent, bID);
    }

    public static void reportStartCharge(String bID) {
        WirelessSecurityManager.reportEvent(startChargeEvent, bID);
    }

    public static void reportStopCharge(String bID) {
        WirelessSecurityManager.reportEvent(stopChargeEvent, bID);
    }

    /**
     * These pass-through calls have no try/catch, unlike init.
     */
    public static void start() {
        WirelessSecurityManager.start();
    }

    public static void onEvent(String event) {
        WirelessSecurityManager.onEvent(event);
    }

    public static void reportTouch(MotionEvent event) {
        WirelessSecurityManager.onTouch(event);
    }

    /**
     * Returns exactly what the SDK's encode returns for raw; no handling is added here.
     */
    public static String encode(String raw) {
        return WirelessSecurityManager.encode(raw);
    }

}

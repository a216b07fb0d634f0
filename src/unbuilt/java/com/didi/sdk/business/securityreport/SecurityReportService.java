/*
 * Exposes SecurityReportHelper as the SecurityReportApi service registered through the
 * ServiceProvider annotation, and each interface method delegates to the helper method of the same
 * name. The start, onEvent and reportTouch hooks live in a separate Callbacks object. That object
 * is created once per service instance and handed out by getCallbacks.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityReportApi;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = SecurityReportApi.class)
public class SecurityReportService implements SecurityReportApi {

    /**
     * Created with the service, and the same object is returned by every getCallbacks call, so all
     * callers share it.
     */
    private final SecurityReportApi.Callbacks callbacks = new SecurityCallbacks();

    @Override
    public void init(Application application) {
        SecurityReportHelper.init(application);
    }

    @Override
    public void reportGrabOrderJoin(String bID) {
        SecurityReportHelper.reportGrabOrderJoin(bID);
    }

    @Override
    public void reportGrabOrder(String bID) {
        SecurityReportHelper.reportGrabOrder(bID);
    }

    @Override
    public void reportRefuseOrder(String bID) {
        SecurityReportHelper.reportRefuseOrder(bID);
    }

    @Override
    public void reportSpeedOrder(String bID) {
        SecurityReportHelper.reportSpeedOrder(bID);
    }

    @Override
    public void reportStartCharge(String bID) {
        SecurityReportHelper.reportStartCharge(bID);
    }

    @Override
    public void reportStopCharge(String bID) {
        SecurityReportHelper.reportStopCharge(bID);
    }

    @Override
    public String encode(String raw) {
        return SecurityReportHelper.encode(raw);
    }

    @Override
    public SecurityReportApi.Callbacks getCallbacks() {
        return callbacks;
    }

    /**
     * Static nested class with no state of its own; its three methods forward to static helper
     * methods, so any instance behaves the same.
     */
    static class SecurityCallbacks implements SecurityReportApi.Callbacks {

        @Override
        public void start() {
            SecurityReportHelper.start();
        }

        @Override
        public void onEvent(String event) {
            SecurityReportHelper.onEvent(event);
        }

        @Override
        public void reportTouch(MotionEvent event) {
            SecurityReportHelper.reportTouch(event);
        }

    }

}

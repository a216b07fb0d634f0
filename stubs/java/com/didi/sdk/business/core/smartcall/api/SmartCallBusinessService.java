// Plain stand-in for the secure-call SDK, which drives the phone: it keeps the call it was handed, and a
// call runs while the phone is not idle.
package com.didi.sdk.business.core.smartcall.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.peltelin.driver.app.DriverApp;

public final class SmartCallBusinessService {

    private static final SmartCallBusinessService INSTANCE = new SmartCallBusinessService();

    private volatile SecurityCallEntity currentCall;
    private volatile boolean ignoreCall;

    public static SmartCallBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        TelephonyManager telephony =
                (TelephonyManager) DriverApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return currentCall != null && telephony.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    public boolean isIgnoreCall() {
        return ignoreCall;
    }

    public void setIgnoreCall(boolean ignoreCall) {
        this.ignoreCall = ignoreCall;
    }

    public void handleCall(SecurityCallEntity entity) {
        currentCall = entity;
    }

    /** The call last handed to {@link #handleCall}, or null. */
    public SecurityCallEntity getCurrentCall() {
        return currentCall;
    }
}

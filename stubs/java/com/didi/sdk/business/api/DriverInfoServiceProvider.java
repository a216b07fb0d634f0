// Stand-in for the sign-in SDK's driver-info contract: the listener of sign-in and sign-out.
package com.didi.sdk.business.api;

public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean loggedIn);
    }
}

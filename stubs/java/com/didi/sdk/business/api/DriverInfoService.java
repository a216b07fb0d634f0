// Stand-in for the sign-in service (not rebuilt): holds the app's one sign-in identity. Signed out
// by default; only a test's own call signs in (signIn) or out (signOut).
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String driverId;
    private volatile String phone;
    private volatile String ticket;
    private volatile String token;
    private volatile String carLevel;
    private volatile String registeredCity;

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPhone() {
        return phone;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public String getRegisteredCity() {
        return registeredCity;
    }

    public boolean isSignedIn() {
        return ticket != null;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    /** For tests' own calls only. */
    public void signIn(String driverId, String phone, String ticket, String token, String carLevel, String registeredCity) {
        this.driverId = driverId;
        this.phone = phone;
        this.token = token;
        this.carLevel = carLevel;
        this.registeredCity = registeredCity;
        this.ticket = ticket;
        notifyListeners(true);
    }

    /** For tests' own calls only. */
    public void signOut() {
        driverId = phone = ticket = token = carLevel = registeredCity = null;
        notifyListeners(false);
    }

    private void notifyListeners(boolean signedIn) {
        for (DriverInfoServiceProvider.LoginStateChangedListener l : listeners) {
            l.onLoginStateChanged(signedIn);
        }
    }
}

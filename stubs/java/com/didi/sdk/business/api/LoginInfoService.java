// Stand-in of the passport (sign-in) module's session: reads the one sign-in identity of the
// DriverInfoService stand-in (all null while signed out).
package com.didi.sdk.business.api;

public class LoginInfoService {

    private static final LoginInfoService INSTANCE = new LoginInfoService();

    public static LoginInfoService getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return DriverInfoService.getInstance().getToken();
    }

    public String getDriverId() {
        return DriverInfoService.getInstance().getDriverId();
    }

    public String getPhone() {
        return DriverInfoService.getInstance().getPhone();
    }

    public String getTicket() {
        return DriverInfoService.getInstance().getTicket();
    }
}

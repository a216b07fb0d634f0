// Stand-in of the passport (sign-in) module's account entry: reads the one sign-in identity of the
// DriverInfoService stand-in; the phone-change and password pages are not in the tree, so their
// requests are kept and logged.
package com.didi.sdk.business.api;

import android.content.Context;
import android.util.Log;

public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    private String lastRequest;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return DriverInfoService.getInstance().isSignedIn();
    }

    public void navigateChangePhone() {
        record("navigateChangePhone");
    }

    public void navigateModifyPwd(Context context) {
        record("navigateModifyPwd");
    }

    public String getLastRequest() {
        return lastRequest;
    }

    private void record(String request) {
        lastRequest = request;
        Log.i("AccountManager", request);
    }
}

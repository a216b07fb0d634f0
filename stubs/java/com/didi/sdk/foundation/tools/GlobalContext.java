// Stand-in for the foundation SDK's GlobalContext: the application context, as DriverApp keeps it.
package com.didi.sdk.foundation.tools;

import android.content.Context;

import com.peltelin.driver.app.DriverApp;

public final class GlobalContext {
    private GlobalContext() {
    }

    public static Context getContext() {
        return DriverApp.getContext();
    }
}

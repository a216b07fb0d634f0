/*
 * Opens the dialer with the customer service number from resources. Also builds crash report text
 * from the build version, device model, SDK level and stack trace.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.peltelin.driver.AppBuildConfig;
import com.peltelin.driver.R;

/**
 * Customer service call and crash reports.
 */
public class AppUtil {

    public static void launchCustomerService(Context context) {
        // ACTION_DIAL only fills the number into the dialer. The user still places the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + context.getString(R.string.customer_service_phone)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String createCrashMessage(Application app, Throwable throwable) {
        return "version: " + AppBuildConfig.versionName + " (" + AppBuildConfig.versionCode + ")\n"
                + "model: " + Build.MODEL + "\n"
                + "sdk: " + Build.VERSION.SDK_INT + "\n"
                + Log.getStackTraceString(throwable);
    }
}

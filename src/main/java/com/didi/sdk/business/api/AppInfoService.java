/*
 * Answers from the build config, the default locale and the application context held by
 * ContextProviderService. The key, id, channel, business-type and cursor-colour getters return
 * fixed empty or zero values.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.text.SpannableString;

import com.didi.sdk.tools.utils.PlainSpanFunction;
import com.peltelin.driver.AppBuildConfig;

import java.util.Locale;

import kotlin.jvm.functions.Function3;

/** What the app tells about itself: names, version, language, city. */
public final class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    /**
     * Null until ContextProviderService.init runs, which the name and package getters guard
     * against.
     */
    private static Context context() {
        return ContextProviderService.getInstance().getContext();
    }

    public boolean isDebug() {
        return AppBuildConfig.debug;
    }

    /**
     * Follows the same debug flag as isDebug, so checks run in debug builds and only there.
     */
    public boolean isCheckEnabled() {
        return AppBuildConfig.debug;
    }

    public String getAppName() {
        Context ctx = context();
        // The label comes from the manifest; with no context the name is empty.
        return ctx != null ? String.valueOf(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager())) : "";
    }

    public String getPackageName() {
        Context ctx = context();
        // Without a context, the build-config application id is returned instead.
        return ctx != null ? ctx.getPackageName() : AppBuildConfig.applicationId;
    }

    public String getAppVersion() {
        return AppBuildConfig.versionName;
    }

    public String getLanguage() {
        // A BCP 47 tag of the process default locale, such as en-US.
        return Locale.getDefault().toLanguageTag();
    }

    public String getAccessKeyId() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public String getCompanyId() {
        return "";
    }

    public String getAppMarketChannel() {
        return "";
    }

    public int getBizType() {
        return 0;
    }

    public int getTextCursorColor() {
        return 0;
    }

    public int getCityId() {
        // Passes on LocationService's city, which is always 0.
        return LocationService.getInstance().getCityId();
    }

    /** How the symbols of a formatted text are styled. */
    public Function3<SpannableString, Integer, Integer, SpannableString> getTextFormatOption() {
        return PlainSpanFunction.INSTANCE;
    }
}

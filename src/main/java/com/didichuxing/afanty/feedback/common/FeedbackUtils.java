/*
 * Offers static helpers for formatting numbers and byte sizes, showing short toasts, and checking
 * that a WebView's original URL has a host on a fixed domain list. isValidWebViewUrl hands the URL
 * to isUrlInWhitelist, which gets a freshly built list from getDomainWhitelist on each call. A
 * host passes the check when it equals a list entry or is a subdomain of one. The static list
 * field is shared state that each check overwrites.
 */
package com.didichuxing.afanty.feedback.common;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.peltelin.driver.app.DriverApp;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtils {

    private static List<String> domainWhitelist;

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatTwoDecimals(double value) {
        // Parses the double's decimal text rather than its binary value, so the value rounds as it
        // prints. For example, 1.005 gives "1.01" where new BigDecimal(1.005) would give "1.00",
        // and 2.5 gives "2.50".
        return new BigDecimal("" + value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Picks the largest unit, in steps of 1024, that keeps the value at least 1. For example, 1023
     * gives "1023B" and 1536 gives kb = 1.5, then "1.50KB". GB is the top unit, so larger sizes
     * show as big GB figures, and negative sizes fall into the bytes branch.
     */
    public static String formatSize(long size) {

        double doubleSize = size * 1.0;
        double kb = doubleSize / 1024;
        if (kb < 1) {
            return size + "B";
        }
        double mb = doubleSize / 1048576;
        if (mb < 1) {
            return formatTwoDecimals(kb) + "KB";
        }
        double gb = doubleSize / 1073741824;
        if (gb < 1) {
            return formatTwoDecimals(mb) + "MB";
        }
        return formatTwoDecimals(gb) + "GB";
    }

    /**
     * Uses the application context from DriverApp, so this works without an Activity.
     */
    public static void showToast(String msg) {
        Toast.makeText(DriverApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false for a null WebView or when the original URL fails the host check, and logs the
     * URL and each outcome.
     */
    public static boolean isValidWebViewUrl(WebView webView) {
        if (webView != null) {
            String url = webView.getOriginalUrl();
            OmegaLog.logInfo("validateUrl:" + url);
            if (isUrlInWhitelist(url)) {
                OmegaLog.logInfo("validateUrl:true");
                return true;
            }
        }
        OmegaLog.logInfo("validateUrl:false");
        return false;
    }

    /**
     * Allocates a new list on every call and stores it in the static field. Entries are bare host
     * names, which the caller lower-cases before comparing.
     */
    private static List<String> getDomainWhitelist() {
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add("chelun.com");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.ofo.so");
        domainWhitelist.add("dc.tt");
        domainWhitelist.add("food-app.example");
        domainWhitelist.add("mobility-cn.example");
        domainWhitelist.add("lift-app.example");
        domainWhitelist.add("mobility-app.example");
        domainWhitelist.add("mobility-global.example");
        domainWhitelist.add("open-api.example");
        domainWhitelist.add("pay-app.example");
        domainWhitelist.add("car-app.example");
        domainWhitelist.add("business-app.example");
        domainWhitelist.add("static-app.example");
        domainWhitelist.add("taxi-app.example");
        domainWhitelist.add("pubstatic.ride-app.example");
        domainWhitelist.add("etcsd.com");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("ihap-sc.tech-company.example");
        domainWhitelist.add("quick-taxi.example");
        domainWhitelist.add("ofo-mobility.ofo.so");
        domainWhitelist.add("ofo-mobility.ofo.so");
        domainWhitelist.add("qa-common.ofo.so");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("rlab.net.cn");
        domainWhitelist.add("s.mobility-cn.example");
        domainWhitelist.add("trial.tech-company.example");
        domainWhitelist.add("ride-app.example");
        domainWhitelist.add("walletranship.com");
        domainWhitelist.add("car-service.example");
        domainWhitelist.add("tech-company.example");
        domainWhitelist.add("xiaomuji.info");
        domainWhitelist.add("zhidabanche.com");
        domainWhitelist.add("zhonganfengshang.com");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    /**
     * The URL is parsed inside the loop, so the host checks run once per entry until one matches.
     * An empty host returns false at once, and any parse error stops the loop and returns false.
     */
    public static boolean isUrlInWhitelist(String url) {
        for (String host : getDomainWhitelist()) {
            try {
                URI uri = new URI(url);
                String schemeString = uri.getScheme();
                if (schemeString == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String uriHost = uri.getHost();
                if (TextUtils.isEmpty(uriHost)) {
                    return false;
                }
                uriHost = uriHost.toLowerCase();
                host = host.toLowerCase();
                // The leading-dot suffix check accepts subdomains but not lookalike names. With
                // the entry "x.com", both "m.x.com" and "x.com" match, while "abx.com" does not.
                if (uriHost.endsWith("." + host) || uriHost.equals(host)) {
                    return true;
                }

            } catch (Exception ignore) {
                // A null url or one with illegal characters throws here, which ends the loop with
                // false.
                break;
            }
        }
        return false;

    }
}

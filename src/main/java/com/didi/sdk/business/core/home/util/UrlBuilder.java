/*
 * Builds a URL by appending name=value pairs to a mutable string through a fluent chain that is
 * read back with getUrl. Each append adds '?' or '&' as needed, then the pair, optionally UTF-8
 * encoded.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {
    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String paramName, String valueStr) {
        return appendParamEncoded(paramName, valueStr, false);
    }

    public UrlBuilder appendParamEncoded(String paramName, String valueStr, boolean isEncoded) {
        // Pairs with an empty or null name or value are skipped, leaving the URL unchanged.
        if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(valueStr)) {
            ensureQuerySeparator();
            writeParam(paramName, valueStr, isEncoded);
        }
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    private void ensureQuerySeparator() {
        if (!TextUtils.isEmpty(this.url)) {
            // Adds '?' before the first pair and '&' after that, e.g. "a" becomes "a?" and "a?x=1"
            // becomes "a?x=1&"; an empty URL gets no separator.
            boolean isSeparator = this.url.endsWith("?") || this.url.endsWith("&");
            if (!isSeparator) {
                if (!this.url.contains("?")) {
                    this.url = this.url.concat("?");
                } else {
                    this.url = this.url.concat("&");
                }
            }
        }
    }

    private void writeParam(String paramName, String valueStr, boolean isEncoded) {
        this.url = this.url.concat(paramName).concat("=");
        if (isEncoded) {
            String encodedValue;
            try {
                encodedValue = URLEncoder.encode(valueStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedValue = URLEncoder.encode(valueStr);
            }
            if (!TextUtils.isEmpty(encodedValue)) {
                // URLEncoder turns spaces into '+', so "a b" ends as "a%20b"; a literal '+' is
                // already %2B and stays as it is.
                encodedValue = encodedValue.replaceAll("\\+", "%20");
            }
            this.url = this.url.concat(encodedValue);
            return;
        }
        this.url = this.url.concat(valueStr);
    }

    // Returns the last segment after splitting the trimmed input on '?', or null if there is none.
    private static String extractQueryTail(String raw) {
        String query = null;
        String sInput = raw.trim();
        String[] split = sInput.split("[?]");
        // "x?a?b" splits into three parts and the loop keeps "b"; "?" alone or input without '?'
        // gives null.
        if (!(sInput.length() <= 1 || split.length <= 1)) {
            for (int i = 1; i < split.length; i++) {
                query = split[i];
            }
        }
        return query;
    }
}

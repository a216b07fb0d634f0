// Part of the replacement of the embedded HTTP library (on OkHttp): one request, built by Builder.
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NetRequest {

    final String base;
    final String path;
    final NetRequestType method;
    final Map<String, Object> params;

    private NetRequest(Builder b) {
        base = b.base;
        path = b.path;
        method = b.method;
        params = Collections.unmodifiableMap(new LinkedHashMap<>(b.params));
    }

    /** The full URL: the base ("https://" before a host without scheme), then the path. */
    String fullUrl() {
        String url = base == null ? "" : base;
        if (!url.isEmpty() && !url.contains("://")) {
            url = "https://" + url;
        }
        if (path != null && !path.isEmpty()) {
            boolean slashBase = url.endsWith("/");
            boolean slashPath = path.startsWith("/");
            url = slashBase && slashPath ? url + path.substring(1) : slashBase || slashPath ? url + path : url + "/" + path;
        }
        return url;
    }

    public static class Builder {
        private String base;
        private String path;
        private NetRequestType method = NetRequestType.GET;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            base = url;
            return this;
        }

        public Builder host(String host) {
            return url(host);
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder param(String key, Object value) {
            return addParam(key, value);
        }

        public Builder method(NetRequestType method) {
            this.method = method;
            return this;
        }

        /** Kept for the callers; no cache is used. */
        public Builder useCache(boolean useCache) {
            return this;
        }

        /** Kept for the callers; requests are not signed. */
        public Builder useSignature(boolean useSignature) {
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }

    public static class NetRequestBuilder extends Builder {
    }
}

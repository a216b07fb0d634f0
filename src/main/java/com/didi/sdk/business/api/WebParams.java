/*
 * Builds an immutable Options holding one URL. The Builder's setUrl returns the builder for
 * chaining, and build() with no URL set gives Options whose getUrl is null.
 */
package com.didi.sdk.business.api;

/**
 * Parameters of a web page to open.
 */
public class WebParams {

    public static class Options {

        private final String url;

        Options(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public static class Builder {

            private String url;

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Options build() {
                return new Options(url);
            }
        }
    }
}

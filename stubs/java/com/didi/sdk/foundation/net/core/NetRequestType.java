// Part of the replacement of the embedded HTTP library (on OkHttp): how a request sends its parameters.
package com.didi.sdk.foundation.net.core;

public enum NetRequestType {
    GET, POST, POST_JSON
}

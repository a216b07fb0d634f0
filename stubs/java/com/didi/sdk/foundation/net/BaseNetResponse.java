// Part of the replacement of the embedded HTTP library (on OkHttp): the common fields of an answer.
package com.didi.sdk.foundation.net;

public class BaseNetResponse {
    public int errno;
    public String errmsg;
}

/*
 * Holds one outgoing request's raw body bytes and timestamp, both fixed at construction, plus a
 * signature that is set separately afterwards and stays null until then.
 */
package com.didichuxing.tracklib.component.http.model;

/**
 * 请求负载。
 */
public class RequestPayload {

    private String signature;
    private byte[] body;
    private long timestamp;

    public RequestPayload(byte[] body, long timestamp) {
        this.body = body;
        this.timestamp = timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public byte[] getBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

/*
 * Stand-in for the safety SDK's response envelope (Gson): the server's code (100000 = success),
 * its message and the result.
 */
package com.didi.safety.god.http;

public class SafetyResponse2<T> {
    public int code;
    public String message;
    public T result;
}

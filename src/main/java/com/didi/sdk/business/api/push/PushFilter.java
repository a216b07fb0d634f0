package com.didi.sdk.business.api.push;

/** A filter of incoming pushes; the push service keeps the filters it is given. */
public interface PushFilter {
}

/*
 * Integer result codes, with CODE_FAILURE the only negative value.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingCodes {

    int CODE_ONE = 1;
    int CODE_TWO = 2;
    int CODE_FOUR = 4;

    int CODE_FAILURE = -2;

    int CODE_BASE = 2011;
    int CODE_ERROR_1025 = 1025;

}

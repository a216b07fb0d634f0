/*
 * Three-state flag values, where FLAG_UNSET (2) stays distinct from on (1) and off (0).
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingFlags {

    int FLAG_UNSET = 2;
    int FLAG_ON = 1;
    int FLAG_OFF = 0;
}

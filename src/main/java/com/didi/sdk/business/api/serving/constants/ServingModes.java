/*
 * Integer modes: none (0), single (1) and multiple (2).
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingModes {

    int MODE_NONE = 0;

    int MODE_SINGLE = 1;

    int MODE_MULTI = 2;

}

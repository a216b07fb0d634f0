/*
 * Integer flag values; FLAG_1025 combines FLAG_ONE with bit 1024, giving 1025.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderFlags {
    int FLAG_ONE = 1;
    int FLAG_TWO = 2;
    int FLAG_FOUR = 4;
    int FLAG_1025 = FLAG_ONE | 1024;
}

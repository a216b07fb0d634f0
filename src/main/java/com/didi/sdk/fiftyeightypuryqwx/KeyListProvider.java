/*
 * Supplies an array of key strings on request.
 */
package com.didi.sdk.fiftyeightypuryqwx;

public interface KeyListProvider {
    String[] getKeys();
}

/*
 * Holds no members; the private constructor blocks any instance from being created.
 */
package com.didi.sdk.business.passport.buildinfo;

public final class ModuleUtils {
    private ModuleUtils(){

    }
}

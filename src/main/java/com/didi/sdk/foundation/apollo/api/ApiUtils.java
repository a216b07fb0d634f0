/*
 * Holder with no members; the private constructor prevents instantiation.
 */
package com.didi.sdk.foundation.apollo.api;

public final class ApiUtils {
  private ApiUtils() {
  }
}

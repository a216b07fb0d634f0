/*
 * Callback contract for receiving smoothed azimuth, pitch and roll readings.
 */
package com.didi.common.orientation;

public interface OrientationListener {

  public void onOrientation(float azimuth, float pitch, float roll);
}

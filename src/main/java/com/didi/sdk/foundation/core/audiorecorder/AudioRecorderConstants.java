/*
 * Fixed build metadata for the audio recorder package. All fields are compile-time constants, so
 * readers get the values inlined when they are compiled.
 */
package com.didi.sdk.foundation.core.audiorecorder;

public final class AudioRecorderConstants {
  public static final String PACKAGE_NAME = "com.didi.sdk.foundation.core.audiorecorder";

  public static final int VERSION_CODE = 1;

  public static final String ARM_ALL_TAG = "armAll";

  public static final String KF_NAME = "kf";

  public static final String HH_NAME = "hh";

  public static final String VERSION_NAME = "1.0";

  public static final String KF_ARM_ALL_TAG = "kfArmAll";

  public static final boolean DEBUG_ENABLED = false;

  public static final String BUILD_TYPE = "release";

  public static final String KF_ID = "kf";
}

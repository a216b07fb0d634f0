/*
 * Declares fixed constants: a package name, a version code and name, a format version, an empty
 * string, a debug flag and a channel.
 */
package com.didichuxing.upgrade;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.didichuxing.upgrade";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.2.32-androidx";

    public static final String FORMAT_VERSION = "1.0";
    public static final String EMPTY_STRING = "";
    public static final boolean DEBUG = false;
    public static final String  CHANNEL = "release";
}

/*
 * Holds fixed build metadata for the app as compile-time constants: version name and code, debug
 * flag, build type and application id.
 */
package com.peltelin.driver;

/**
 * 应用相关信息
 *
 */
public final class AppBuildConfig {
	/**
	 * versionName.
	 */
	public static final String versionName = "1.22.18";

	/**
	 * versionCode.
	 */
	public static final int versionCode = 367;
	
	/**
	 * 是否为调试模式
	 */
	public static final boolean debug = false;

	/**
	 * 构建类型
	 */
	public static final String buildType = "release";

	public static final String applicationId = "com.peltelin.driver";
}

/*
 * Read-only access to an app's channel, app key and string parameters.
 */
package com.didi.sdk.appinfo;

import java.util.Map;

public interface AppInfo {

    String getChannel();

    String getAppKey();

    Map<String, String> getParams();
}

// Stand-in of the device-safety SDK: what the app provides to each check.
package com.didi.safety.god;

public interface SafetyParamsProvider {
    double getLatitude();

    double getLongitude();

    String getExtraInfo();
}

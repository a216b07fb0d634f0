// Part of the Apollo replacement (remote toggles): the parameters of a toggle that is on.
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    <T> T getParam(String key, T defaultValue);
}

// Part of the Apollo replacement (remote toggles): one toggle's state.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    /** The toggle's parameters, or null when the toggle is off or unknown. */
    IExperiment getExperiment();
}

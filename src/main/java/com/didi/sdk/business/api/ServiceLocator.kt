package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.IToggle

/**
 * Finds the business services; its toggles are those of [ToggleServiceProvider].
 */
class ServiceLocator {

    /**
     * Passes straight to ToggleServiceProvider, so the toggle and its listener behave as that
     * provider's do.
     */
    fun getToggle(
        name: String,
        defaultValue: Boolean,
        listener: ToggleServiceProvider.OnToggleChangedListener
    ): IToggle = ToggleServiceProvider.getInstance().getToggleWithListener(name, defaultValue, listener)

    companion object {
        // Lets Java code read ServiceLocator.instance as a plain static field.
        @JvmField
        val instance = ServiceLocator()
    }
}

/*
 * Hands out Toggle objects built from a name and a default; nothing is cached, so each getToggle
 * call makes a new object. isEnabled goes through the base class's allow, and getParams copies the
 * store's params for the toggle name into a fresh Bundle on every call.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;

import com.didichuxing.apollo.sdk.Apollo;

import java.util.Map;

/**
 * Toggles read from the one toggle store (the Apollo replacement), each with its params as a Bundle.
 */
public class ToggleService {

    private static final ToggleService INSTANCE = new ToggleService();

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public Toggle getToggle(String name, boolean defaultValue) {
        return new Toggle(name, defaultValue);
    }

    public static class Toggle extends ToggleServiceProvider.Toggle {
        Toggle(String name, boolean defaultValue) {
            super(name, defaultValue);
        }

        public boolean isEnabled() {
            return allow();
        }

        /** The experiment's params; empty when the toggle is off. */
        public Bundle getParams() {
            Bundle bundle = new Bundle();
            Map<String, Object> params = Apollo.getParams(name);
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    Object value = entry.getValue();
                    // Numbers are narrowed to int, so 2.7 becomes 2 and a long past the int range
                    // wraps. Null values are skipped, and every other value is stored as its
                    // toString text.
                    if (value instanceof Number) {
                        bundle.putInt(entry.getKey(), ((Number) value).intValue());
                    } else if (value != null) {
                        bundle.putString(entry.getKey(), value.toString());
                    }
                }
            }
            return bundle;
        }
    }
}

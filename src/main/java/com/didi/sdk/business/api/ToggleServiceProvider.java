/*
 * Declares the remote-toggle service and the toggle types it hands out. getInstance goes through
 * the nested Holder, whose INSTANCE is loaded by the service loader the first time Holder is
 * touched, so the lookup runs once and lazily. Toggle keeps only a name and a default and asks the
 * toggle store again on each call, so a held Toggle follows later store changes.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Remote toggles. The implementation is the one registered for this interface in
 * META-INF/services (ApolloInitializer).
 */
public interface ToggleServiceProvider {

    static ToggleServiceProvider getInstance() {
        return Holder.INSTANCE;
    }

    void init(InitParams initParams);

    void start();

    void stop();

    Toggle getToggle(String toggleName);

    Toggle getToggle(String toggleName, boolean defaultValue);

    ListenableToggle getToggleWithListener(String toggleName, OnToggleChangedListener listener);

    ListenableToggle getToggleWithListener(String toggleName, boolean defaultValue, OnToggleChangedListener listener);

    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    /** A toggle read from the toggle store on each call. */
    class Toggle implements IToggle {
        protected final String name;
        protected final boolean defaultValue;

        public Toggle(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public boolean allow() {
            return Apollo.getToggle(name, defaultValue).allow();
        }

        @Override
        public IExperiment getExperiment() {
            // Unlike allow, this lookup passes no default value.
            return Apollo.getToggle(name).getExperiment();
        }
    }

    /** A toggle that tells its listener each time it changes. */
    class ListenableToggle extends Toggle {

        public ListenableToggle(String name, boolean defaultValue, final OnToggleChangedListener listener) {
            super(name, defaultValue);
            if (listener != null) {
                // The listener is handed this toggle object, whose allow reads the store afresh; a
                // null listener registers nothing.
                Apollo.addToggleStateChangeListener(name, () -> listener.onToggleChanged(this));
            }
        }
    }

    final class Holder {
        /**
         * JVM class initialization runs this once, on first access to Holder, and makes the result
         * visible to every thread.
         */
        static final ToggleServiceProvider INSTANCE = ServiceLoader.load(ToggleServiceProvider.class).get();

        private Holder() {
        }
    }
}

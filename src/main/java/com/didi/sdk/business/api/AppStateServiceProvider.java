package com.didi.sdk.business.api;

/**
 * The app's foreground state.
 */
public interface AppStateServiceProvider {

    interface ForegroundStateChangeListener {

        /**
         * @param state 1 when the app becomes active, anything else when it becomes inactive
         */
        void onForegroundStateChanged(int state);
    }
}

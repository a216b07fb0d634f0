// Replacement of the car-status module's online-state provider: the process-wide default keeps the
// online flag in memory and tells the online-state service when it changes.
package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

public class OnlineStateBusinessServiceProvider {

    private static final OnlineStateBusinessServiceProvider DEFAULT = new OnlineStateBusinessServiceProvider();

    private boolean online;
    private OnlineStateListener listener;

    public static OnlineStateBusinessServiceProvider getDefault() {
        return DEFAULT;
    }

    public boolean isOnline() {
        return online;
    }

    /** Goes online (start off) or offline (end off), as the driver asked. */
    public void setOnline(boolean online) {
        this.online = online;
        if (listener == null) {
            return;
        }
        if (online) {
            listener.onStartOff(true, null);
        } else {
            listener.onEndOff(true, null);
        }
    }

    void setListener(OnlineStateListener listener) {
        this.listener = listener;
    }

    public interface OnlineStateListener {
        void onStartOff(boolean triggeredBySetOnline, Bundle extras);

        void onEndOff(boolean triggeredBySetOnline, Bundle extras);
    }
}

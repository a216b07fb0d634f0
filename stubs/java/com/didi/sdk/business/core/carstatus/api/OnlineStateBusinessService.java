// Replacement of the car-status module's online-state service: online state in memory, read from
// the installed provider, with the listeners it tells on each change.
package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private final List<OnlineStateBusinessServiceProvider.OnlineStateListener> listeners =
            new CopyOnWriteArrayList<>();
    private OnlineStateBusinessServiceProvider provider;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return provider != null && provider.isOnline();
    }

    public void setProvider(OnlineStateBusinessServiceProvider provider) {
        this.provider = provider;
        provider.setListener(new OnlineStateBusinessServiceProvider.OnlineStateListener() {
            @Override
            public void onStartOff(boolean triggeredBySetOnline, Bundle extras) {
                for (OnlineStateBusinessServiceProvider.OnlineStateListener listener : listeners) {
                    listener.onStartOff(triggeredBySetOnline, extras);
                }
            }

            @Override
            public void onEndOff(boolean triggeredBySetOnline, Bundle extras) {
                for (OnlineStateBusinessServiceProvider.OnlineStateListener listener : listeners) {
                    listener.onEndOff(triggeredBySetOnline, extras);
                }
            }
        });
    }

    public void addOnlineStateListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        listeners.add(listener);
    }
}

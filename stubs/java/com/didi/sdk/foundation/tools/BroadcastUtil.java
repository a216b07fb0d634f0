// Stand-in for the foundation SDK's in-app broadcast bus: receivers are kept per action and get each
// broadcast on the main thread. Nothing goes through the system.
package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.peltelin.driver.app.DriverApp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BroadcastUtil {

    private static final Map<String, List<BroadcastReceiver>> RECEIVERS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BroadcastUtil() {
    }

    public static void registerReceiver(BroadcastReceiver receiver, String... actions) {
        for (String action : actions) {
            RECEIVERS.computeIfAbsent(action, a -> new CopyOnWriteArrayList<>()).add(receiver);
        }
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        for (List<BroadcastReceiver> receivers : RECEIVERS.values()) {
            receivers.remove(receiver);
        }
    }

    public static void sendBroadcast(String action, IntentFiller filler) {
        Intent intent = filler.fill(new Intent(action));
        MAIN.post(() -> {
            List<BroadcastReceiver> receivers = RECEIVERS.get(action);
            if (receivers != null) {
                for (BroadcastReceiver receiver : receivers) {
                    receiver.onReceive(DriverApp.getContext(), intent);
                }
            }
        });
    }

    public interface IntentFiller {

        Intent fill(Intent intent);
    }
}

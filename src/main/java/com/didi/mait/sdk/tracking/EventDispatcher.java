/*
 * Forwards tracking events to one listener per app id, kept in a static concurrent map shared
 * across the process.
 */
package com.didi.mait.sdk.tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventDispatcher {
    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    public static void register(String appId, EventListener listener) {
        // Only the first non-null listener for an app id is stored; later registrations for that
        // id are ignored.
        if (!listeners.containsKey(appId) && listener != null) {
            listeners.put(appId, listener);
        }
    }

    public static void dispatch(String appId, String eventId, Map<String, Object> params) {
        EventListener listener = listeners.get(appId);
        if (listener != null) {
            listener.onEvent(eventId, params);
        }
    }

    public interface EventListener {
        void onEvent(String eventId, Map<String, Object> params);
    }
}

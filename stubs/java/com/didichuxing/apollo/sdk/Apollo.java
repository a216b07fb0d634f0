// Replacement of the Apollo remote-toggle SDK: toggles kept in memory with their listeners. No
// server: start() builds the request parameters a toggle request would send, keeps and logs them.
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.util.Log;

import com.didi.sdk.appinfo.AppInfo;
import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    private static final String TAG = "Apollo";
    private static final Map<String, Map<String, Object>> TOGGLES = new ConcurrentHashMap<>();
    private static final Set<String> OFF = ConcurrentHashMap.newKeySet();
    private static final Map<String, List<Runnable>> LISTENERS = new ConcurrentHashMap<>();
    private static volatile Map<String, ?> globalParams = new HashMap<>();
    private static volatile String userId;
    private static volatile String userToken;
    private static volatile RequestHandler requestHandler;
    private static volatile RequestParams lastRequestParams;

    private Apollo() {
    }

    public static void init(Context ctx) {
    }

    public static void setAppInfo(AppInfo info) {
    }

    public static void setGlobalParams(Map<String, ?> params) {
        globalParams = params != null ? params : new HashMap<>();
    }

    public static void setUserInfo(String uid, String token) {
        userId = uid;
        userToken = token;
    }

    public static void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    public static void start() {
        RequestParams params = new RequestParams();
        params.getParams().putAll(globalParams);
        params.getParams().put("uid", userId);
        params.getParams().put("token", userToken);
        if (requestHandler != null) {
            requestHandler.handleRequestParams(params);
        }
        lastRequestParams = params;
        Log.i(TAG, "toggle request params " + params.getParams());
    }

    public static void stop() {
    }

    public static RequestParams getLastRequestParams() {
        return lastRequestParams;
    }

    /** The parameters of a toggle that is on, or null (ToggleService hands them on as a Bundle). */
    public static Map<String, Object> getParams(String name) {
        return name != null ? TOGGLES.get(name) : null;
    }

    /** Off when unknown. */
    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** Off when set off; the default only when never set. */
    public static IToggle getToggle(String name, boolean defaultValue) {
        final Map<String, Object> params = name != null ? TOGGLES.get(name) : null;
        if (params == null) {
            if (name != null && OFF.contains(name)) {
                return new Toggle(false, null);
            }
            return new Toggle(defaultValue, null);
        }
        return new Toggle(true, new IExperiment() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T getParam(String key, T defaultValue) {
                Object value = params.get(key);
                return value != null ? (T) value : defaultValue;
            }
        });
    }

    /** Sets a toggle on (with its parameters) or off, and tells that toggle's listeners. */
    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        if (allow) {
            TOGGLES.put(name, new LinkedHashMap<>(params != null ? params : new HashMap<>()));
            OFF.remove(name);
        } else {
            TOGGLES.remove(name);
            OFF.add(name);
        }
        List<Runnable> listeners = LISTENERS.get(name);
        if (listeners != null) {
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        }
    }

    public static void addToggleStateChangeListener(String name, Runnable listener) {
        LISTENERS.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** Forgets every toggle and listener. */
    public static void clear() {
        TOGGLES.clear();
        OFF.clear();
        LISTENERS.clear();
    }

    private static final class Toggle implements IToggle {
        private final boolean allow;
        private final IExperiment experiment;

        Toggle(boolean allow, IExperiment experiment) {
            this.allow = allow;
            this.experiment = experiment;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return experiment;
        }
    }
}

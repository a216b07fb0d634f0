/*
 * A single shared instance keeps an ordered map of common parameters and a thread-safe list of
 * recorded events. setParam adds to the common map. track snapshots that map under the instance
 * lock, puts the event's own parameters on top, stores the result as an immutable Event and logs
 * it. trackEvent and trackSampledEvent both end in track; the sampled one does so only for a
 * random share of calls.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Analytics: each event is the common parameters plus its own, recorded and logged; nothing is
 * uploaded.
 */
public final class AnalyticsApi {

    private static final String TAG = "AnalyticsApi";
    public static final AnalyticsApi instance = new AnalyticsApi();

    private final Map<String, Object> commonParams = new LinkedHashMap<>();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();

    private AnalyticsApi() {
    }

    public static AnalyticsApi getInstance() {
        return instance;
    }

    private TrackConfig config;

    /** Keeps the start's config (app, hosts, common params provider). */
    public synchronized void setConfig(TrackConfig config) {
        this.config = config;
    }

    public synchronized void setParam(String key, Object value) {
        commonParams.put(key, value);
    }

    public void track(String eventId, Map<String, ?> params) {
        Map<String, Object> all;
        synchronized (this) {
            all = new LinkedHashMap<>(commonParams);
        }
        if (params != null) {
            // Event parameters go in after the common ones, so a shared key takes the event's
            // value: common city=1 with params city=2 records city=2.
            all.putAll(params);
        }
        events.add(new Event(eventId, all));
        Log.i(TAG, eventId + " " + all);
    }

    public void trackEvent(String eventId, Map<String, Object> params) {
        track(eventId, params);
    }

    /** Sent when a random number in [0, 1) is below the rate. */
    public void trackSampledEvent(String eventId, Map<String, Object> params, float rate) {
        // A rate of 0 never tracks, and any rate of 1 or more always does; 0.25 tracks about one
        // call in four.
        if (random.nextFloat() < rate) {
            track(eventId, params);
        }
    }

    /** The events tracked so far. */
    public List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public static final class Event {
        public final String id;
        public final Map<String, Object> params;

        Event(String id, Map<String, Object> params) {
            this.id = id;
            // The copy detaches the event from the caller's map. Being a HashMap, it loses the
            // insertion order the log line showed.
            this.params = Collections.unmodifiableMap(new HashMap<>(params));
        }
    }
}

/*
 * Collects first-seen timestamps, coordinates and result codes for map startup and for location
 * and pin milestones into one process-wide map, then sends them as a single
 * "map_element_show_time" analytics event. Callers reach the singleton through getInstance and
 * call a record method as each milestone happens; each recorder keeps only the first value for its
 * keys until reset clears the map. recordAnnotationUpdate triggers reportMapElements, which fills
 * missing timing keys with -1 and sends the event at most once per reset. Every instance method is
 * synchronized, so recorders and the report never interleave.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimeTracker {
    /**
     * Constants used as keys in elements become attribute names of the event, since the whole map
     * is copied into it.
     */
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";

    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String cold = "cold";
    public static final String hot = "hot";
    public static final String splashStartTime = "splash_start_time";

    public static final String locStartTime = "loc_start_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";

    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";

    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";

    public static final String addProductIdTime = "add_productid_time";
    public static final String productId = "productid";

    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleShowTime = "bubble_show_time";

    /**
     * Created lazily by getInstance and never replaced; reset clears its data but keeps the
     * instance.
     */
    private static MapTimeTracker instance;
    /**
     * Values are Long, Integer, Double or String depending on the recorder; timings filled in by
     * the report are Integer -1, not Long.
     */
    private Map<String, Object> elements;
    /**
     * Set once the event is sent; only reset clears it.
     */
    private boolean reported = false;
    /**
     * No dedicated recorder writes this key; it is set only through recordTime, or else filled
     * with -1 by the report.
     */
    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    private MapTimeTracker() {
        elements = new HashMap<>();
    }

    /**
     * The class-level lock makes concurrent first calls share one instance.
     */
    public synchronized static MapTimeTracker getInstance() {
        if (instance == null) {
            instance = new MapTimeTracker();
        }
        return instance;
    }


    /**
     * Every call is logged, e.g. "Track map_show_time=12345", but only the first time for a name
     * is stored. containsKey also treats a key preset to -1 by the report as already recorded.
     */
    public synchronized void recordTime(String name) {
        long time = System.currentTimeMillis();
        MapLogger.logInfo("Track", "%s=%s", name, time);
        if (!elements.containsKey(name))
            elements.put(name, time);
    }

    public synchronized void ensureTimings() {
        if (elements == null)
            return;
    }

    /**
     * The first call wins, storing the type with the current time; a null type leaves the slot
     * open, so a later call overwrites both.
     */
    public synchronized void recordAppLaunch(String type) {
        if (elements.get(appLaunchType) == null) {
            elements.put(appLaunchType, type);
            elements.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (elements.get(mapCreateTime) == null) {
            elements.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (elements.get(mapInitializeTime) == null) {
            elements.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (elements.get(mapShowTime) == null) {
            elements.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int value) {
        if (elements.get(mapVendor) == null) {
            elements.put(mapVendor, value);
        }
    }

    /**
     * All three keys are written together, so checking only the longitude key is enough to tell
     * whether this milestone was recorded.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (elements.get(locFirstShowLng) == null) {
            elements.put(locFirstShowLng, lng);
            elements.put(locFirstShowLat, lat);
            elements.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Unlike most recorders, the time comes from the caller's ts rather than the current clock.
     */
    public synchronized void recordPinRequest(double lng, double lat, long ts) {
        if (elements.get(pinRequestLng) == null) {
            elements.put(pinRequestLng, lng);
            elements.put(pinRequestLat, lat);
            elements.put(pinRequestTime, ts);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long ts) {
        if (elements.get(pinResponseLng) == null) {
            elements.put(pinResponseLng, lng);
            elements.put(pinResponseLat, lat);
            elements.put(pinResponseState, state);
            elements.put(pinResponseTime, ts);
        }
    }

    /**
     * Guarded on the latitude key; both coordinates are stored together, so either key would
     * serve.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (elements.get(pinResultLat1) == null) {
            elements.put(pinResultLat1, lat);
            elements.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (elements.get(pinResultLat2) == null) {
            elements.put(pinResultLat2, lat);
            elements.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (elements.get(pinResultLat3) == null) {
            elements.put(pinResultLat3, lat);
            elements.put(pinResultLng3, lng);
        }
    }

    /**
     * The report runs on every call, even when this update was already recorded, so missing
     * timings get -1 from the first annotation update onward.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long ts) {
        if (elements.get(annotationUpdateLng) == null) {
            elements.put(annotationUpdateLng, lng);
            elements.put(annotationUpdateLat, lat);
            elements.put(annotationUpdateTime, ts);
        }

        reportMapElements();
    }

    public synchronized void recordProductId(int value) {
        if (elements.get(productId) == null) {
            elements.put(productId, value);
            elements.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int errCode) {
        if (elements.get(locFirstErrCode) == null) {
            elements.put(locFirstErrCode, errCode);
            elements.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * locationpoi_request_time has no recorder of its own; only recordTime can set it, and the
     * report adds no placeholder for it.
     */
    public synchronized void recordLocationPoiResponse(int code) {
        if (elements.get(locationPoiResponseCode) == null) {
            elements.put(locationPoiResponseCode, code);
            elements.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clears all values, including -1 placeholders, and re-arms the one-time report.
     */
    public synchronized void reset() {
        elements.clear();
        reported = false;
    }

    /**
     * Placeholders make the event carry every timing key; for example, if the pin response never
     * came, pin_response_time is -1 while pin_response_lng stays absent. Placeholders are written
     * even after reporting, and because recorders treat any non-null value as recorded, they block
     * later records for these keys until reset.
     */
    public synchronized void reportMapElements() {
        if (elements.get(mapCreateTime) == null)
            elements.put(mapCreateTime, -1);
        if (elements.get(mapInitializeTime) == null)
            elements.put(mapInitializeTime, -1);
        if (elements.get(locFirstShowTime) == null)
            elements.put(locFirstShowTime, -1);
        if (elements.get(mapShowTime) == null)
            elements.put(mapShowTime, -1);
        if (elements.get(pinRequestTime) == null)
            elements.put(pinRequestTime, -1);
        if (elements.get(pinResponseTime) == null)
            elements.put(pinResponseTime, -1);
        if (elements.get(annotationUpdateTime) == null)
            elements.put(annotationUpdateTime, -1);
        if (elements.get(addProductIdTime) == null)
            elements.put(addProductIdTime, -1);
        if (elements.get(locFirstErrTime) == null)
            elements.put(locFirstErrTime, -1);
        if (elements.get(internalMapInitializedTime) == null)
            elements.put(internalMapInitializedTime, -1);

        if (!reported) {
            Event e = Omega.newEvent("map_element_show_time");
            e.putAllAttrs(elements);
            e.putNetType();
            Omega.trackEvent(e);
            reported = true;
        }
    }
}

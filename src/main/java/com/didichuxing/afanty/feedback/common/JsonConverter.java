/*
 * Converts nested maps and lists into org.json objects and back. toJsonString is the public entry
 * point; it walks the map with toJsonObject and toJsonArray, which call each other for nested Map
 * and List values. toMap and toList do the reverse walk over JSONObject and JSONArray. Each walk
 * keeps only strings, the four boxed number types and nested containers, so other values disappear
 * without error.
 */
package com.didichuxing.afanty.feedback.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * Returns "" for null input or for any failure thrown during conversion, and returns "{}" for
     * an empty map without building a JSONObject.
     */
    public static String toJsonString(Map<String, Object> infoMap) {
        if (infoMap == null) {
            return "";
        }
        if (infoMap.size() == 0) {
            return "{}";
        }

        try {
            return toJsonObject(infoMap).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Keeps only String, Integer, Long, Float, Double, Map and List values. Null, Boolean and
     * other Number types are dropped silently, so {a=true, b=1} becomes {"b":1}.
     */
    private static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            // A put that JSONObject rejects, such as one with a non-finite Double, skips only this
            // key.
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    // The cast is unchecked. A nested map with non-String keys throws when its
                    // keys are iterated; the exception is caught here and this whole key is
                    // dropped.
                    jsonObject.put(key, toJsonObject((Map<String, Object>) value));
                } else if (value instanceof List) {
                    jsonObject.put(key, toJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return jsonObject;
    }

    /**
     * Uses the same type filter as toJsonObject, so filtered elements shift later ones down, e.g.
     * [1, null, 2] becomes [1,2]. There is no per-element try, so an exception from a nested call
     * abandons the whole array and reaches the caller's catch.
     */
    private static JSONArray toJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();

        for (Object value : list) {
            if (value instanceof String) {
                jsonArray.put(value);
            } else if (value instanceof Integer) {
                jsonArray.put(value);
            } else if (value instanceof Long) {
                jsonArray.put(value);
            } else if (value instanceof Float) {
                jsonArray.put(value);
            } else if (value instanceof Double) {
                jsonArray.put(value);
            } else if (value instanceof Map) {
                jsonArray.put(toJsonObject((Map<String, Object>) value));
            } else if (value instanceof List) {
                jsonArray.put(toJsonArray((List<Object>) value));
            }
        }
        return jsonArray;
    }

    /**
     * Reverses toJsonObject. Numbers keep the boxed type org.json returns, Boolean and
     * JSONObject.NULL values are omitted, and the entries come back in HashMap order rather than
     * JSON order.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                }
            } catch (Exception e) {
                //ignore
            }

        }
        return map;
    }

    /**
     * Collects into a LinkedList. An element that fails or has an unlisted type is skipped without
     * ending the loop, so later elements move to lower indexes.
     */
    private static List<Object> toList(JSONArray jsonArray) {
        List<Object> list = new LinkedList<Object>();

        for (int i = 0, count = jsonArray.length(); i < count; i++) {
            try {
                Object value = jsonArray.get(i);
                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    list.add(toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray) value));
                }
            } catch (Exception e) {
                //ignore
            }
            
        }
        return list;
    }
}

/*
 * Stand-in for the chat SDK's c (not served): JSON helpers that read a missing or mistyped key as 0, null or empty, and never throw.
 */
package com.qiyukf.nimlib.l;

import org.json.JSONArray;
import org.json.JSONObject;

public final class c {
    public static JSONObject a(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray b(String json) {
        try {
            return json == null ? null : new JSONArray(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject b(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static int a(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    public static long b(JSONObject object, String key) {
        return object == null ? 0 : object.optLong(key);
    }

    public static double c(JSONObject object, String key) {
        return object == null ? 0 : object.optDouble(key, 0);
    }

    public static String d(JSONObject object, String key) {
        return object == null || !object.has(key) || object.isNull(key) ? null : object.optString(key);
    }

    public static JSONArray f(JSONObject object, String key) {
        if (object == null) {
            return null;
        }
        JSONArray array = object.optJSONArray(key);
        return array != null ? array : b(object.optString(key, null));
    }

    public static void a(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (Exception e) {
            // key is never null here
        }
    }

    public static void a(JSONObject object, String key, int value) {
        a(object, key, (Object) value);
    }
}

package com.dorrafen.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed answer of the SDK's server, or one node of it: a JSON object or array read without
 * exceptions (a missing field reads as null, a missing node as an empty one).
 */
public class ApiResponse {

    private final JSONObject object;
    private final JSONArray array;

    public ApiResponse() {
        this(new JSONObject(), null);
    }

    public ApiResponse(JSONObject object) {
        this(object, null);
    }

    private ApiResponse(JSONObject object, JSONArray array) {
        // Neither field is ever null, so readers never check. An object node has an empty array,
        // and an array node has an empty object.
        this.object = object != null ? object : new JSONObject();
        this.array = array != null ? array : new JSONArray();
    }

    /** Reads an answer's text; text that is not a JSON object fails with JSONException. */
    public static ApiResponse parse(String content) throws JSONException {
        // Text that is a JSON array also fails here. Only from reads arrays.
        return new ApiResponse(new JSONObject(content));
    }

    /** Wraps a node: a JSONObject, a JSONArray, or JSON text of either. */
    public static ApiResponse from(Object node) {
        try {
            if (node instanceof JSONObject) {
                return new ApiResponse((JSONObject) node);
            }
            if (node instanceof JSONArray) {
                return new ApiResponse(null, (JSONArray) node);
            }
            if (node instanceof String) {
                // Only text starting with '[' or '{' is parsed. Other text, other types and null
                // all give an empty object node.
                String text = ((String) node).trim();
                if (text.startsWith("[")) {
                    return new ApiResponse(null, new JSONArray(text));
                }
                if (text.startsWith("{")) {
                    return new ApiResponse(new JSONObject(text));
                }
            }
        } catch (JSONException e) {
            // not JSON: an empty node
        }
        return new ApiResponse();
    }

    public String getString(String key) {
        // isNull is true for an absent key and for JSON null, and both read as null. Other values
        // come back as text, e.g. 12.5 as "12.5" and true as "true".
        if (object.isNull(key)) {
            return null;
        }
        return String.valueOf(object.opt(key));
    }

    /** A money field as a number; null when absent or not a number. */
    public Double getAmount(String key) {
        String value = getString(key);
        try {
            // An empty string reads as null rather than failing. E.g. "12.50" gives 12.5 and "abc"
            // gives null.
            return value == null || value.length() == 0 ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean getBoolean(String key) {
        // Absent keys read as false.
        return object.optBoolean(key);
    }

    public ApiResponse get(String key) {
        return getJsonData(key);
    }

    public boolean has(String key) {
        return object.has(key);
    }

    /** A nested object or array, also when the server sends it as JSON text. */
    public ApiResponse getJsonData(String key) {
        // The result is never null. A missing or non-JSON field gives an empty object node.
        return from(object.opt(key));
    }

    public ApiResponse getArray(String key) {
        return getJsonData(key);
    }

    public JSONArray toJsonArray() {
        return array;
    }

    public JSONArray toJSONArray() {
        return array;
    }

    public JSONObject toJSONObject() {
        return object;
    }

    public int length() {
        // 0 for an object node.
        return array.length();
    }

    public Object get(int index) {
        return array.opt(index);
    }

    @Override
    public String toString() {
        // An object node always has an empty array, so this prints the object. An empty array node
        // prints as "{}".
        return array.length() > 0 ? array.toString() : object.toString();
    }
}

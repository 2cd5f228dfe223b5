package com.dorrafen.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON text of objects (for request fields and logs) and flat maps from JSON objects.
 */
public final class JsonFormatter {

    private static final Gson GSON = new Gson();
    /**
     * A separate instance, because pretty printing is fixed when the Gson is built.
     */
    private static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().create();

    private JsonFormatter() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Readable, indented JSON for messages and logs. */
    public static String format(Object object) {
        return PRETTY.toJson(object);
    }

    /** The top-level fields of a JSON object as strings. */
    public static Map<String, String> toMap(String json) throws JSONException {
        // HashMap, so the order of keys in the text is lost.
        Map<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Only the top level is flattened. Nested values become their JSON text, e.g.
            // {"a":{"b":1}} maps a to {"b":1}. JSON null maps to null. Invalid text throws.
            map.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
        }
        return map;
    }
}

/*
 * Converts between JSON text and objects with one shared Gson instance; parse failures are logged
 * through McLogUtil and give null rather than an exception.
 */
package com.platform.usercenter.mctools.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.platform.usercenter.mctools.log.McLogUtil;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * null when the text is empty or not JSON of that class.
     */
    public static <T> T stringToClass(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // The text "null" also parses to null, so a null result does not always mean an error.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            McLogUtil.e("JsonUtil", e);
            return null;
        }
    }

    /**
     * An org.json object is written as its own text; anything else through Gson.
     */
    public static String toJson(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof org.json.JSONObject || o instanceof org.json.JSONArray) {
            return o.toString();
        }
        // Gson leaves out null fields by default, so they are absent from the text.
        return GSON.toJson(o);
    }

    /** A JSON object as a map of its top-level names to values; null when the text is no JSON object. */
    public static java.util.Map<String, Object> jsonToMapString(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Nested objects become maps and numbers become Double under Gson's default handling
            // of Object, so 3 comes back as 3.0.
            return GSON.fromJson(json, new com.google.gson.reflect.TypeToken<java.util.Map<String, Object>>() {
            }.getType());
        } catch (JsonParseException e) {
            McLogUtil.e("JsonUtil", e);
            return null;
        }
    }

    /** The string under name, or "" when the object or the name is missing. */
    public static String getjsonString(org.json.JSONObject jsonObject, String name) {
        // A value that is not a string comes back as its text, so 5 gives "5".
        return jsonObject == null ? "" : jsonObject.optString(name, "");
    }
}

/*
 * A null-tolerant wrapper over org.json's JSONObject. Each getter first calls isEmpty and returns
 * null, 0 or false when no object is wrapped or the key is absent or JSON null; otherwise it
 * delegates. Instances come only from create.
 */
package com.heytap.statistics.helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {
    private JSONObject mJsonObject;

    public static JsonObject create(JSONObject json) {
        return new JsonObject(json);
    }

    public String getString(String key) {
        if (isEmpty(key)) {
            return null;
        }
        // optString returns non-string values as text, for example a number 5 becomes "5".
        return this.mJsonObject.optString(key);
    }

    public void putString(String key, String value) {
        try {
            // A JSONException here is dropped and the put is skipped.
            this.mJsonObject.put(key, value);
        } catch (JSONException e) {
        }
    }

    public Long getLong(String key) throws JSONException {
        if (isEmpty(key)) {
            return 0L;
        }
        // A present value that cannot be read as a long still throws JSONException. The same holds
        // for getInt, getJSONArray and getBoolean.
        return Long.valueOf(this.mJsonObject.getLong(key));
    }

    public JSONObject getJSONObject(String key) {
        if (isEmpty(key)) {
            return null;
        }
        return this.mJsonObject.optJSONObject(key);
    }

    public int getInt(String key) throws JSONException {
        if (isEmpty(key)) {
            return 0;
        }
        return this.mJsonObject.getInt(key);
    }

    public JSONArray getJSONArray(String key) throws JSONException {
        if (isEmpty(key)) {
            return null;
        }
        return this.mJsonObject.getJSONArray(key);
    }

    public boolean getBoolean(String key) throws JSONException {
        if (isEmpty(key)) {
            return false;
        }
        return this.mJsonObject.getBoolean(key);
    }

    public int optInt(String key, int defaultValue) throws JSONException {
        // A present but non-numeric value gives defaultValue instead of throwing.
        return (isEmpty(key) || !this.mJsonObject.has(key)) ? defaultValue : this.mJsonObject.optInt(key, defaultValue);
    }

    public boolean isEmpty(String key) {
        // isNull is true both for a missing key and for an explicit JSON null.
        return this.mJsonObject == null || this.mJsonObject.isNull(key) || this.mJsonObject.opt(key) == null;
    }

    private JsonObject(JSONObject mJsonObject) {
        this.mJsonObject = mJsonObject;
    }

    public String toString() {
        return String.valueOf(this.mJsonObject);
    }
}

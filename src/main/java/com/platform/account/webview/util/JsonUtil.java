/*
 * Reads a JSON field so that a null object, a missing key or a JSON null all yield "", never null.
 */
package com.platform.account.webview.util;

import org.json.JSONObject;

public final class JsonUtil {

    private JsonUtil() {
    }

    /** The field's string, or "" when the object or the field is missing. */
    public static String getJsonString(JSONObject obj, String name) {
        if (obj == null || obj.isNull(name)) {
            return "";
        }
        return obj.optString(name, "");
    }
}

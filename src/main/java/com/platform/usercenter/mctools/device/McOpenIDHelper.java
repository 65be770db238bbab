/*
 * Reads each of the five open IDs from the standard-ID SDK on every call, without caching; the
 * single getters use the app context from McBaseApp, and getOpenIDJson uses the context passed in.
 */
package com.platform.usercenter.mctools.device;

import android.content.Context;

import com.oplus.stdid.sdk.StdIDSDK;
import com.platform.usercenter.mctools.McBaseApp;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's open IDs, read through the standard-ID SDK. */
public class McOpenIDHelper {
    public static String getAPID() {
        return StdIDSDK.getAPID(McBaseApp.getContext());
    }

    public static String getGUID() {
        return StdIDSDK.getGUID(McBaseApp.getContext());
    }

    public static String getAUID() {
        return StdIDSDK.getAUID(McBaseApp.getContext());
    }

    public static String getDUID() {
        return StdIDSDK.getDUID(McBaseApp.getContext());
    }

    public static String getOUID() {
        return StdIDSDK.getOUID(McBaseApp.getContext());
    }

    public static JSONObject getOpenIDJson(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        // org.json drops a key whose value is null, so an ID the SDK does not return is missing
        // from the object rather than present as null.
        json.put("GUID", StdIDSDK.getGUID(context));
        json.put("OUID", StdIDSDK.getOUID(context));
        json.put("DUID", StdIDSDK.getDUID(context));
        json.put("AUID", StdIDSDK.getAUID(context));
        json.put("APID", StdIDSDK.getAPID(context));
        return json;
    }
}

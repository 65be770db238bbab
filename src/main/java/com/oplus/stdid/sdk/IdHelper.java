/*
 * Answers standard-ID queries for the SDK once init has set the static flags. Each query goes to
 * one of two sources, picked by useService: the ID service app reached through StdIdServiceClient,
 * or IdManager on the device. Until initialized is true, both queries log an error code and return
 * false or an empty string. getId looks up one named entry in the map the chosen source returns,
 * and gives "" when that entry is absent.
 */
package com.oplus.stdid.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import sdk.id.core.impl.IdLog;
import sdk.id.core.impl.IdManager;

/** State of {@link StdIDSDK}: set up by init, and where the IDs come from (the ID service app or the device). */
public class IdHelper {
    public static volatile boolean initialized;
    public static volatile boolean useService;
    public static volatile boolean serviceAvailable;
    public static Context appContext;

    /** Whether this device serves standard IDs. */
    public static boolean isSupported() {
        if (!initialized) {
            Log.e("IDHelper", "1001");
            return false;
        }
        return useService ? serviceAvailable : IdManager.isAvailable();
    }

    public static boolean isServiceReady() {
        // bind() returns true at once while a binder is held. Otherwise it only reports whether
        // the bind request was accepted.
        return useService && StdIdServiceClient.Holder.instance.bind();
    }

    /** The service app answers over its binder, which this build has no interface for: no IDs from it. */
    public static HashMap<String, String> getIds(int flags) {
        return new HashMap<>();
    }

    public static String getId(int flag, String name) {
        if (!initialized) {
            Log.e("IDHelper", "1001");
            return "";
        }
        HashMap<String, String> ids = useService ? (isServiceReady() ? getIds(flag) : new HashMap<>()) : IdManager.getIds(flag);
        String id = ids.get(name);
        IdLog.log("getId " + name + (id == null ? " none" : ""));
        return id == null ? "" : id;
    }
}

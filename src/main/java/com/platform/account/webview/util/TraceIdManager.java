/*
 * Maps activities to trace ids in a WeakHashMap, so an entry goes away once its activity is
 * collected. Both methods are synchronized because WeakHashMap is not thread-safe.
 */
package com.platform.account.webview.util;

import android.app.Activity;

import java.util.WeakHashMap;

/**
 * The trace id of each open web page activity, for the log chain of its flow.
 */
public final class TraceIdManager {

    private static final WeakHashMap<Activity, String> TRACE_IDS = new WeakHashMap<>();

    private TraceIdManager() {
    }

    public static synchronized void attachTraceId(String traceId, Activity activity) {
        // Null or empty ids are ignored; a later id replaces the earlier one for the same
        // activity.
        if (activity != null && traceId != null && !traceId.isEmpty()) {
            TRACE_IDS.put(activity, traceId);
        }
    }

    public static synchronized String getTraceId(Activity activity) {
        String traceId = activity == null ? null : TRACE_IDS.get(activity);
        return traceId == null ? "" : traceId;
    }
}

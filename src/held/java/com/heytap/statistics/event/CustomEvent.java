/*
 * An event whose extra is a caller-supplied string map of custom key/values. The constructors
 * chain to the five-argument one, with count defaulting to 1 and duration to 0. That constructor
 * stores the map as extra and tags it with a dcsMsgId. Each fire overload builds a new CustomEvent
 * from its arguments and sends it, ignoring the instance it is called on.
 */
package com.heytap.statistics.event;

import android.content.Context;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.dao.StatKeep;

import java.util.Map;

@StatKeep
public class CustomEvent extends BaseEvent {
    public CustomEvent(String category, String name, Map<String, String> customKV) {
        this(category, name, 1, customKV);
    }

    public void fire(Context context, String category, String name, Map<String, String> customKV) {
        NearMeStatistics.onBaseEvent(context, new CustomEvent(category, name, customKV));
    }

    public CustomEvent(String category, String name, int count, Map<String, String> customKV) {
        this(category, name, count, 0, customKV);
    }

    public void fire(Context context, String category, String name, int count, Map<String, String> customKV) {
        NearMeStatistics.onBaseEvent(context, new CustomEvent(category, name, count, customKV));
    }

    public CustomEvent(String category, String name, int count, long duration, Map<String, String> customKV) {
        super(category, name, count, duration);
        // The caller's map reference is stored, so the dcsMsgId is inserted into that same map. A
        // null map skips tagging and makes isValidData fail.
        this.extra = customKV;
        ensureAddDcsMsgId();
    }

    public void fire(Context context, String category, String name, int count, long duration, Map<String, String> customKV) {
        NearMeStatistics.onBaseEvent(context, new CustomEvent(category, name, count, duration, customKV));
    }

    public Map<String, String> getExtra() {
        return this.extra;
    }

    public String isValidData() {
        // Unlike the base check, a missing extra map also makes the event invalid.
        if (this.name == null || this.category == null || this.extra == null) {
            return "name,category or extra is null!";
        }
        return "true";
    }

    /**
     * Replaces the map, null included, and tags a non-null map with a dcsMsgId if it has none.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
        ensureAddDcsMsgId();
    }
}

/*
 * An event whose extra always starts as a new HashMap tagged with a dcsMsgId. add, put, get,
 * remove, clear and size work directly on that map. The static fire overloads build the event,
 * pass the caller's map through setExtra and send the event to NearMeStatistics.onBaseEvent. A
 * null caller map leaves the event with its own tagged map.
 */
package com.heytap.statistics.event;

import android.content.Context;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.dao.StatKeep;

import java.util.HashMap;
import java.util.Map;

@StatKeep
public class FacetEvent extends BaseEvent {
    public final int MAX_EXTRA_DATA_SIZE = 10;

    public FacetEvent(String category, String name) {
        this(category, name, 1);
    }

    public static void fire(Context context, String category, String name, Map<String, String> facetKV) {
        FacetEvent event = new FacetEvent(category, name);
        event.setExtra(facetKV);
        NearMeStatistics.onBaseEvent(context, event);
    }

    public FacetEvent(String category, String name, int count) {
        this(category, name, count, 0);
    }

    public FacetEvent(String category, String name, int count, long duration) {
        super(category, name, count, duration);
        this.extra = new HashMap();
        ensureAddDcsMsgId();
    }

    public static void fire(Context context, String category, String name, int count, Map<String, String> facetKV) {
        FacetEvent event = new FacetEvent(category, name, count);
        event.setExtra(facetKV);
        NearMeStatistics.onBaseEvent(context, event);
    }

    public static void fire(Context context, String category, String name, int count, long duration, Map<String, String> facetKV) {
        FacetEvent event = new FacetEvent(category, name, count, duration);
        event.setExtra(facetKV);
        NearMeStatistics.onBaseEvent(context, event);
    }

    /**
     * The first value for a key wins: add("a","1") then add("a","2") leaves "1", whereas put
     * overwrites.
     */
    public void add(String key, String value) {
        if (!this.extra.containsKey(key)) {
            this.extra.put(key, value);
        }
    }

    /**
     * Also removes the dcsMsgId. Only a later setExtra with a non-null map adds one again.
     */
    public void clear() {
        this.extra.clear();
    }

    public String get(String key) {
        return (String) this.extra.get(key);
    }

    public Map<String, String> getExtra() {
        return this.extra;
    }

    public String isValidData() {
        if (this.name == null || this.category == null || this.extra == null) {
            return "name,category or extra is null!";
        }
        return "true";
    }

    public void put(String key, String value) {
        this.extra.put(key, value);
    }

    public String remove(String key) {
        return (String) this.extra.remove(key);
    }

    public void setExtra(Map<String, String> extra) {
        // A null map is ignored, keeping the current one. A non-null map is stored by reference,
        // so the caller's map receives the dcsMsgId.
        if (extra != null) {
            this.extra = extra;
            ensureAddDcsMsgId();
        }
    }

    public int size() {
        return this.extra.size();
    }
}

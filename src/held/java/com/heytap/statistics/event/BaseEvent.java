/*
 * Base for statistics events that carry a category, a name, a count (default 1), a duration in
 * seconds (default 0) and an optional extra map. fire hands the event to
 * NearMeStatistics.onBaseEvent. Timing takes two calls: start stores the negated current epoch
 * second in duration, and end adds the current second back, which leaves the elapsed seconds. If
 * end runs without start, the sum is the whole epoch-second value, which the one-day check in end
 * resets to 0.
 */
package com.heytap.statistics.event;

import android.content.Context;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.dao.StatKeep;

import java.util.Map;
import java.util.UUID;

@StatKeep
public abstract class BaseEvent {
    private static final String DEFAULT_CATEGORY = "default";
    public static final int DEFAULT_COUNT = 1;
    public static final int DEFAULT_DURATION = 0;
    private static final String KEY_DCS_MSG_ID = "dcsMsgId";
    private static final long TIME_SECONDS_PER_DAY = 86400;
    /**
     * Stays Integer.MAX_VALUE until setAppId is called.
     */
    private int mAppId = Integer.MAX_VALUE;
    protected String category;
    protected int count;
    protected long duration;
    protected Map extra;
    protected String name;

    public BaseEvent(String category, String name) {
        this.count = 1;
        this.duration = 0;
        this.extra = null;
        this.name = name;
        this.category = category;
    }

    public BaseEvent(String category, String name, int count) {
        this.duration = 0;
        this.extra = null;
        this.name = name;
        this.category = category;
        this.count = count;
    }

    public BaseEvent(String category, String name, int count, long duration) {
        this.extra = null;
        this.name = name;
        this.category = category;
        this.count = count;
        this.duration = duration;
    }

    public void end() {
        // Example: start at second 1000 stores -1000, and end at second 1030 gives -1000 + 1030 =
        // 30.
        this.duration = (this.duration + (System.currentTimeMillis() / 1000)) & -1;
        // A negative span (the clock went back) or one longer than a day (86400 s) is reset to 0.
        if (this.duration < 0 || this.duration > TIME_SECONDS_PER_DAY) {
            this.duration = 0;
        }
    }

    protected void ensureAddDcsMsgId() {
        // Only acts when extra exists. An existing id is kept, so repeated calls leave one stable
        // random UUID per map.
        if (this.extra != null && !this.extra.containsKey("dcsMsgId")) {
            this.extra.put("dcsMsgId", String.valueOf(UUID.randomUUID()));
        }
    }

    public void fire(Context context) {
        NearMeStatistics.onBaseEvent(context, this);
    }

    public int getAppId() {
        return this.mAppId;
    }

    public String getCategory() {
        return this.category;
    }

    public int getCount() {
        return this.count;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the literal text "true" when valid, otherwise a message naming the null field.
     */
    public String isValidData() {
        if (this.name == null || this.category == null) {
            return "name or category is null!";
        }
        return "true";
    }

    public void setAppId(int value) {
        this.mAppId = value;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCount(int _count) {
        this.count = _count;
    }

    public void setDuration(long _duration) {
        this.duration = _duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void start() {
        this.duration = 0 - (System.currentTimeMillis() / 1000);
    }
}

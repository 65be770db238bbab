/*
 * Keeps each chain's JSON string in shared preferences under its traceId, through an SpHelper
 * instance for the file named webview_log_report; strategies use it when the config sets no cache.
 */
package com.platform.account.webview.logreport.cache;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.util.SpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认采用SP存储日志
 *
 */
public class SpLogCache implements ILogCache {

    private static final String TAG = "SpLogCache";
    private final SpHelper    mSpHelper;

    public SpLogCache() {
        mSpHelper = SpHelper.getInstance(LogReportContext.getContext(), "webview_log_report", true);
    }

    @Override
    public void clear() {
        mSpHelper.clear();
    }

    @Override
    public String get(String traceId) {
        // A missing traceId yields an empty string, not null.
        return mSpHelper.getString(traceId, "");
    }

    @Override
    public Map<String, String> getAll() {
        Map<String, Object> objectMap = mSpHelper.getAll();
        Map<String, String> stringMap = new HashMap<>();
        for (Map.Entry<String, Object> stringObjEntry : objectMap.entrySet()) {
            // Entries holding non-string values are skipped, so only stored chain JSON reaches the
            // strategies.
            if (stringObjEntry.getValue() instanceof String) {
                stringMap.put(stringObjEntry.getKey(), (String) stringObjEntry.getValue());
            }
        }
        return stringMap;
    }

    @Override
    public void put(String traceId, String chainJson) {
        mSpHelper.putString(traceId, chainJson);
    }

    @Override
    public void remove(String traceId) {
        mSpHelper.remove(traceId);
    }

}

/*
 * Implemented by callers to collect web log entries: trace id, text, start and end time, and
 * whether the page sent it.
 */
package com.platform.account.webview.api;

import androidx.annotation.Keep;

/**
 * Receives the web container's logs (page errors, the page's vip.reportWebLog) for the trace chain.
 */
@Keep
public interface IWebLogCallback {

    void addWebLog(String traceId, String content, long startTime, long endTime, boolean isFromH5);
}

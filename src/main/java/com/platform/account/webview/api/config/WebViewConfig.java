/*
 * Mutable description of one page to open: its url, panel or full page, whether it is a verify or
 * teenage flow, and its trace id. url and traceId start as "" and the flags as false. An unset
 * field therefore reads as "" or false, and is never null unless a setter passes null.
 */
package com.platform.account.webview.api.config;

import androidx.annotation.Keep;

/**
 * What to open in the account web container: the url, as a panel or a page, for verify/teenage flows, under a trace id.
 */
@Keep
public class WebViewConfig {

    private String url = "";
    private boolean isPanel;
    private boolean isVerifyOrTeenage;
    private String traceId = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPanel() {
        return isPanel;
    }

    public void setIsPanel(boolean isPanel) {
        this.isPanel = isPanel;
    }

    public boolean isVerifyOrTeenage() {
        return isVerifyOrTeenage;
    }

    public void setIsVerifyOrTeenage(boolean isVerifyOrTeenage) {
        this.isVerifyOrTeenage = isVerifyOrTeenage;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}

/*
 * Keeps the list of allowed web domains, fetched from the server, and decides whether a URL's host
 * is on it. requestDomainWhiteList loads the list and stores it both here and in WebViewManager.
 * isAvailableDomain reads the stored list.
 */
package com.platform.usercenter.account.sdk.open.web;

import android.content.Context;

import com.platform.account.webview.api.WebViewManager;
import com.platform.usercenter.account.ams.AcAccountConfig;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.ams.trace.AcTraceHelper;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.apis.AcOpenDomainListRequestImpl;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.common.util.AcLogUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class AcOpenWhiteListHelper {

    public static final String TAG = "WhiteListHelper";

    /**
     * Null until a fetch returns a non-empty list, and replaced whole on each successful fetch.
     */
    private static List<String> sDomainWhiteList;

    private AcOpenWhiteListHelper() {
    }

    public static List<String> getDomainWhiteList() {
        return sDomainWhiteList;
    }

    private static String getHost(String str) {
        URL url = null;
        try {
            url = new URL(str);
        } catch (MalformedURLException | IllegalArgumentException e) {
            AcLogUtil.e("TAG", "getHost, exception = " + e.getMessage());
        }

        if (url == null) return "";

        if (url.getUserInfo() != null) return "";

        return url.getHost();
    }

    /**
     * 判断url 是否合法
     *
     * @return true 合法，false 非法
     */
    public static boolean isAvailableDomain(String url) {
        List<String> whiteList = getDomainWhiteList();
        // With no list loaded, every URL is rejected.
        if (whiteList == null || whiteList.isEmpty()) {
            return false;
        }

        return whiteList.contains(getHost(url));
    }

    /**
     * Runs the request synchronously under a fresh trace id. The chain is closed as failed when
     * the response is null or not successful. Only non-empty data replaces the list, so a failed
     * or empty fetch keeps the previous one.
     */
    public static void requestDomainWhiteList(Context context) {
        String traceId = AcTraceHelper.createTraceId();
        AcLogUtil.i_ignore(TAG, "requestDomainWhiteList invoke traceId=" + traceId);
        AcAccountConfig acOpenAccountConfig = AcOpenAccountManager.getInstance().getConfig();
        // The literal string "null" stands in as appId when no config is set.
        String appId = acOpenAccountConfig == null ? "null" : acOpenAccountConfig.getAppId();
        AcChainManager.createChain(traceId, appId, "0");
        AcApiResponse<List<String>> response = AcOpenDomainListRequestImpl.request(context, traceId);
        AcOpenAppUtil.closeChain(traceId, context, response == null || !response.isSuccess());
        if (response != null) {
            if (response.getData() != null) {
                try {
                    List<String> arrayList = response.getData();
                    AcLogUtil.d(TAG, "requestDomainWhiteList arrayList = " + arrayList);
                    if (arrayList.size() > 0) {
                        setDomainWhiteList(arrayList);
                        WebViewManager.getInstance().setDomainWhiteList(arrayList);
                        return;
                    }
                } catch (Exception e) {
                    AcLogUtil.d(TAG, "requestDomainWhiteList e = " + e.getMessage());
                }
            }
        }
    }

    public static void setDomainWhiteList(List<String> domainWhiteList) {
        AcOpenWhiteListHelper.sDomainWhiteList = domainWhiteList;
    }
}

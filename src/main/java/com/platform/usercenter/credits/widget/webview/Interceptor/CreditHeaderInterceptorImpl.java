/*
 * Supplies the header JSON that H5 requests carry. Each call builds the V1 and V2 business header
 * maps. It adds openid headers only while the shared JSON lacks all three client-id keys. It
 * writes the merged entries into one static JSONObject and returns that same object; the url is
 * not consulted.
 */
package com.platform.usercenter.credits.widget.webview.Interceptor;

import android.content.Context;

import com.heytap.webpro.common.exception.HandleException;
import com.heytap.webpro.jsbridge.interceptor.impl.HeaderInterceptor;
import com.platform.usercenter.credits.core.network.CreditBizHeaderManager;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV1;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV2;
import com.platform.usercenter.mcnetwork.safe.access.OpenidAccess;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义HeaderInterceptor，提供H5请求头信息
 */
public class CreditHeaderInterceptorImpl extends HeaderInterceptor {
    private static final String TAG = "UwsHeaderInterceptorImpl";

    @Override
    public JSONObject getH5HeaderInfo(Context context, String url) throws HandleException {
        try {
            return getHeaderJson(context);
        } catch (JSONException e) {
            McLogUtil.e(TAG, e);
            // JSON errors reach the bridge as a HandleException with the same message.
            throw new HandleException(e.getMessage());
        }
    }

    /**
     * data layer use same header map
     */
    private static final JSONObject sHeaderJson = new JSONObject();

    /**
     * Entries persist in the static JSON across calls and instances. A key missing from this
     * call's map keeps its earlier value, and every caller receives the same object.
     */
    private JSONObject getHeaderJson(Context context) throws JSONException, IllegalArgumentException {
        Map<String, String> headerMap = getApkBizHeaderMap();
        //如果没有openidHeader，则添加
        if (isEmptyOpenid(sHeaderJson)) {
            Map<String, String> openidMap = OpenidAccess.getOpenIdHeader(McBaseApp.getContext());
            headerMap.putAll(openidMap);
        }
        putMap2HeadJson(headerMap);
        return sHeaderJson;
    }

    private boolean isEmptyOpenid(JSONObject headerJson) {
       return  !headerJson.has("X-Client-GUID")
                && !headerJson.has("X-Client-AUID")
                && !headerJson.has("X-Client-OUID");
    }

    /**
     * A null or empty map leaves the JSON unchanged.
     */
    private void putMap2HeadJson(Map<String, String> headerMap) throws JSONException {
        if (headerMap != null && headerMap.size() > 0) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                //不判断 key值存在，直接覆盖
                sHeaderJson.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 业务团的Header集合
     *
     * @return 返回业务团的Header集合
     */
    public Map<String, String> getApkBizHeaderMap() {
        // 1. add common info header
        final CreditBizHeaderManager headerManager = new CreditBizHeaderManager();
        final Map<String, String> headerMap = UCHeaderHelperV1.buildHeader(McBaseApp.getContext(), headerManager);
        final Map<String, String> headerMapV2 = UCHeaderHelperV2.buildHeader(McBaseApp.getContext(), headerManager);
        if (headerMap != null) {
            // On a shared key, the V2 value replaces the V1 value. If V1 returns null, the V2 map
            // is dropped and null is returned.
            headerMap.putAll(headerMapV2);
        }
        return headerMap;
    }

}

/*
 * OkHttp interceptor that adds a standard set of headers to each request that isNeedIntercept
 * accepts. It merges maps from the V1 and V2 header helpers, the open-ID helper and the manager's
 * common headers, in that order, so a later source overwrites an earlier one on the same key. Each
 * pair whose key and value are both non-empty is trimmed, its value is encoded, and the pair is
 * added. A failure while building headers is only logged, and the request still proceeds.
 */
package com.platform.account.net.netrequest.uc;

import android.content.Context;

import com.platform.account.net.config.IBizHeaderManager;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.header.UCHeaderHelperV1;
import com.platform.account.net.netrequest.header.UCHeaderHelperV2;
import com.platform.account.net.netrequest.interceptor.BaseInterceptor;
import com.platform.account.net.utils.OpenIdUtil;
import com.platform.account.net.utils.StringUtil;
import com.platform.account.net.utils.UCDeviceInfoUtil;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/** 标准头拦截器 */
public class HeaderInterceptor extends BaseInterceptor {
    private static final String TAG = "HeaderInterceptor";
    private final Context mContext;
    private final IBizHeaderManager mHeaderManager;


    /**
     * headerManager may be null. It is checked only before getCommonHeader, and the helpers
     * receive it unchanged.
     */
    public HeaderInterceptor(Context appContext, IBizHeaderManager headerManager) {
        mContext = appContext;
        mHeaderManager = headerManager;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        // 当前请求
        Request request = chain.request();

        if (!isNeedIntercept(request)) {
            CloudNetRequestLog.w(TAG, "no need intercept");
            return chain.proceed(request);
        }
        try {
            // The map returned by V1 must be mutable, because the lines below putAll into it.
            Map<String, String> headerMap = UCHeaderHelperV1.buildHeader(mContext, mHeaderManager);
            // Merge order decides duplicates. For example, if V1 sets key K to "a" and the common
            // headers set K to "b", then "b" is sent.
            headerMap.putAll(UCHeaderHelperV2.buildHeader(mContext, mHeaderManager));
            headerMap.putAll(OpenIdUtil.getOpenIdHeader(mHeaderManager));
            if (mHeaderManager != null && mHeaderManager.getCommonHeader() != null) {
                headerMap.putAll(mHeaderManager.getCommonHeader());
            }
            if (!headerMap.isEmpty()) {
                Set<Map.Entry<String, String>> entrySet = headerMap.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (StringUtil.isEmpty(key) || StringUtil.isEmpty(value)) {
                        continue;
                    }

                    String valueEncoded = UCDeviceInfoUtil.getValueEncoded(value.trim());
                    // addHeader appends rather than replaces, so a header already on the request
                    // is sent twice. The request is rebuilt once for each entry.
                    request = request.newBuilder().addHeader(key.trim(), valueEncoded).build();
                }
            }
        } catch (Exception ex) {
            // The request keeps any headers added before the failure, because it is reassigned
            // after each entry.
            CloudNetRequestLog.e(TAG, ex.toString());
        }


        try {
            // 自定义请求
            return chain.proceed(request);
        } catch (Exception ex) {
            CloudNetRequestLog.e(TAG, ex.toString());
            // Any exception, including a runtime one, is wrapped as the cause of an IOException so
            // that OkHttp reports it as an ordinary call failure.
            throw new IOException(ex);
        }
    }
}

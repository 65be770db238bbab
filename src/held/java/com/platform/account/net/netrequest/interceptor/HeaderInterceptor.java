/*
 * Adds a set of headers to each request unless it is marked NoIntercept for this class. It merges
 * maps from the two header helpers, the open-id helper and the biz header manager's common
 * headers, then trims, encodes and attaches each pair whose name and value are both non-empty,
 * before proceeding.
 */
package com.platform.account.net.netrequest.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.platform.account.net.config.IBizHeaderManager;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.header.UCHeaderHelperV1;
import com.platform.account.net.netrequest.header.UCHeaderHelperV2;
import com.platform.account.net.utils.OpenIdUtil;
import com.platform.account.net.utils.UCDeviceInfoUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HeaderInterceptor extends BaseInterceptor {

    private final static String TAG = "HeaderInterceptor";

    private final Context mContext;

    private final IBizHeaderManager mHeaderManager;


    public HeaderInterceptor(Context context, IBizHeaderManager headerManager) {
        mContext = context;
        mHeaderManager = headerManager;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();

        if (!isNeedIntercept(request)) {
            CloudNetRequestLog.w(TAG, "no need intercept");
            return chain.proceed(request);
        }

        try {
            Map<String, String> headMap = UCHeaderHelperV1.buildHeader(mContext, mHeaderManager);
            Map<String, String> headerMapV2 = UCHeaderHelperV2.buildHeader(mContext,mHeaderManager);
            // putAll replaces values for keys already present, so on a duplicate name the later
            // source wins: common headers over open-id, over V2, over V1. The V1 map must accept
            // puts; if it does not, the exception is caught below and the request goes on without
            // these headers.
            headMap.putAll(headerMapV2);
            Map<String, String> headerOpenId = OpenIdUtil.getOpenIdHeader(mHeaderManager);
            headMap.putAll(headerOpenId);
            Map<String,String> commonHeader = null;
            if(mHeaderManager != null && mHeaderManager.getCommonHeader() != null ){
                commonHeader = mHeaderManager.getCommonHeader();
                headMap.putAll(commonHeader);
            }
            if (!headMap.isEmpty()) {
                for (Map.Entry<String, String> entry : headMap.entrySet()) {
                    String field = entry.getKey();
                    String key = entry.getValue();
                    if (TextUtils.isEmpty(field) || TextUtils.isEmpty(key)) {
                        continue;
                    }
                    key = UCDeviceInfoUtil.getValueEncoded(key.trim());
                    // addHeader appends rather than replaces, so a header the request already
                    // carries is sent with both values. The request is rebuilt for each entry, so
                    // an exception midway keeps the headers added so far.
                    request = request.newBuilder().addHeader(field.trim(), key).build();
                }
            }
        } catch (Exception e) {
            CloudNetRequestLog.e(TAG, e.toString());
        }

        try {
            // Any failure here, an IOException included, is logged and rethrown wrapped in a new
            // IOException.
            return chain.proceed(request);
        } catch (Exception e) {
            CloudNetRequestLog.e(TAG, e.toString());
            throw new IOException(e);
        }
    }
}

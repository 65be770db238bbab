/*
 * OkHttp interceptor that logs only the final request URL and the response code of each call, then
 * returns the response untouched.
 */
package com.platform.usercenter.credits.core.network.interceptor;

import androidx.annotation.NonNull;

import com.platform.usercenter.mctools.log.McLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 只打印url及响应code的log
 */

public class CreditLogInterceptor implements Interceptor {

    private static final String TAG = "CreditLogInterceptor";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // proceed is outside the try, so network IOExceptions still reach the caller; only
        // failures while logging are caught.
        Response response = chain.proceed(request);
        try {
            // response.request() is the request that actually produced this response, which can
            // differ from the one passed in if later interceptors or redirects changed it.
            McLogUtil.i(TAG, "url:" + response.request().url().toString() + ",code:" + response.code());
        } catch (Throwable e) {
            McLogUtil.e(TAG, e.toString());
        }
        return response;
    }
}

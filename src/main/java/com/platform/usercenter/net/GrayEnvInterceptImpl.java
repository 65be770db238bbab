/*
 * Tags each request with the configured gray scope in an X-Env header; setGrayScope must be called
 * before requests flow, and an empty or null scope leaves requests untouched.
 */
package com.platform.usercenter.net;

import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GrayEnvInterceptImpl implements Interceptor {

    private static final String KEY_GRAY_ENV_HEADER = "X-Env";
    private String mGrayScope;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        McLogUtil.e("GrayEnvInterceptImpl", "" + mGrayScope);
        if (!StringUtil.isEmptyOrNull(mGrayScope))
            request = request.newBuilder().addHeader(KEY_GRAY_ENV_HEADER, mGrayScope).build();
        return chain.proceed(request);
    }

    public void setGrayScope(String grayScope) {
        mGrayScope = grayScope;
    }
}

/*
 * Shared base for the request interceptors here: it reduces a request URL to its scheme and host,
 * and decides from a NoIntercept annotation whether the running interceptor should act on a
 * request.
 */
package com.platform.account.net.netrequest.interceptor;

import com.platform.account.net.netrequest.annotation.NoIntercept;
import com.platform.account.net.utils.CloudInterceptorUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class BaseInterceptor implements Interceptor {
    protected String getBaseUrl(Request request) {
        HttpUrl url = request.url();
        String baseUrl = new HttpUrl.Builder().host(url.host()).scheme(url.scheme()).build().toString();
        return baseUrl;
    }

    protected boolean isNeedIntercept(Request request) {
        NoIntercept annotation = CloudInterceptorUtils.getAnnotation(request, NoIntercept.class);
        if (annotation == null) {
            return true;
        } else {
            Class<? extends Interceptor>[] interceptorClasses = annotation.value();
            if (interceptorClasses == null || interceptorClasses.length == 0) {
                return true;
            }
            List<Class<? extends Interceptor>> interceptorList = Arrays.asList(interceptorClasses);
            // The match is on the exact runtime class, so listing a parent class does not skip a
            // subclass.
            if (interceptorList.contains(getClass())) {
                return false;
            } else {
                return true;
            }
        }
    }
}

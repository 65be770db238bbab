/*
 * Before a request goes on, loads host configuration for the request's scheme-and-host base URL,
 * unless the request is marked NoIntercept for this class or NoDynamicHost. The load result is
 * only logged, and every path proceeds with the same, unchanged request.
 */
package com.platform.account.net.netrequest.interceptor;

import com.platform.account.net.HostConfigManager;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.annotation.NoDynamicHost;
import com.platform.account.net.utils.CloudInterceptorUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class CloudHostConfigInterceptor extends BaseInterceptor {

    private static final String TAG = "CloudHostConfigInterceptor";

    private boolean isNeedRequestHostConfig(Request request) {
        NoDynamicHost noDynamicHost = CloudInterceptorUtils.getAnnotation(request, NoDynamicHost.class);
        return noDynamicHost == null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!isNeedIntercept(request)) {
            CloudNetRequestLog.w("CloudHostConfigInterceptor", "no need intercept");
            return chain.proceed(request);
        }

        if (!isNeedRequestHostConfig(request)) {
            CloudNetRequestLog.i("CloudHostConfigInterceptor", Thread.currentThread() + "not intercept, no need dynamic host");
            return chain.proceed(request);
        }

        // The lock is on the class, so loads from all instances and threads run one at a time, and
        // a request waits here while another loads.
        synchronized (CloudHostConfigInterceptor.class) {
            // A false result does not stop the request; it is only written to the log.
            boolean isSuccess = HostConfigManager.loadHostConfig(this.getBaseUrl(request));
            CloudNetRequestLog.i(TAG, Thread.currentThread() + ", isSuccess:" + isSuccess);
        }

        return chain.proceed(request);
    }
}

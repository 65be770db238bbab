/*
 * Observes every response that passes through the chain, collects size, timing and API result
 * data, hands it to the sampled uploader, and then returns the response unchanged.
 */
package com.platform.usercenter.net.monitor;

import com.platform.usercenter.mctools.log.McLogUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 监控网络请求
 */

public class NetMonitorInterceptor implements Interceptor {

    private void handleNetMonitor(Response response) throws IOException {
        HashMap<String, String> map = new HashMap<>();
        NetMonitorCollector.collectData(map, response);
        NetMonitorUploader.uploadMonitorData(map);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Failures of the call itself propagate; only an Exception raised while monitoring is
        // caught below, so monitoring errors do not fail the request.
        Response response = chain.proceed(chain.request());
        try {
            handleNetMonitor(response);
        } catch (Exception e) {
            McLogUtil.e("NetMonitorInterceptor", e.getMessage());
        }

        return response;
    }


}

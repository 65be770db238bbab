/*
 * Fetches the dynamic host configuration for a named service and returns only the data payload
 * from the response envelope. The request runs synchronously through a CloudInnerService proxy
 * obtained from CloudServiceMgr. An I/O failure, a missing response, a non-2xx status or an empty
 * body each yield null, so callers must handle null.
 */
package com.platform.account.net.netrequest.repository;

import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.CloudServiceMgr;
import com.platform.account.net.netrequest.bean.DynamicHostRequest;
import com.platform.account.net.netrequest.bean.DynamicHostResponse;
import com.platform.account.net.netrequest.service.CloudInnerService;
import com.platform.account.net.netrequest.uc.CoreResponse;

import java.io.IOException;

import retrofit2.Response;

public class CloudRepository {
    private static final String TAG = "CloudRepository";

    /**
     * Static-only holder; it is never instantiated.
     */
    private CloudRepository() {
    }

    /**
     * Retrofit's execute() runs the HTTP exchange on the calling thread and blocks until it
     * completes.
     */
    public static DynamicHostResponse getDynamicHostConfig(String serviceName) {
        DynamicHostRequest request = new DynamicHostRequest();
        Response<CoreResponse<DynamicHostResponse>> response = null;
        try {
            response = CloudServiceMgr.getSpecialService(serviceName, CloudInnerService.class)
                    .getDynamicHostConfig(request).execute();
        } catch (IOException e) {
            // The exception is swallowed, which leaves response null so that the check below
            // returns null.
            e.printStackTrace();
        }
        if (response == null) {
            CloudNetRequestLog.w(TAG, "getDynamicHostConfig, response is null");
            return null;
        }
        CloudNetRequestLog.w(TAG, "getDynamicHostConfig, response = " + response);
        // Only the HTTP status is checked; the envelope's own code or success fields are not
        // examined before its data is returned.
        if (response.isSuccessful()) {
            CoreResponse<DynamicHostResponse> responseBody = response.body();
            if (responseBody == null) {
                CloudNetRequestLog.w(TAG, "getDynamicHostConfig, responseBody is null");
                return null;
            } else {
                // Logs the raw OkHttp response (status, URL and headers), not the deserialized
                // body.
                CloudNetRequestLog.w(TAG, "getDynamicHostConfig, responseBody = " + response.raw());
                return responseBody.getData();
            }
        }
        return null;
    }

}

/*
 * Reports failed calls to the sampled monitoring upload, skipping failures whose message names a
 * null-pointer or unknown-host exception.
 */
package com.platform.usercenter.net.monitor;

import com.platform.usercenter.mctools.log.McLogUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.EventListener;

public class NetMonitorEventListener extends EventListener {

    private String TAG = "NetMonitorEventListener";

    private String NULL_EXCEPTION = "NullPointerException";

    private String UNKNOWN_HOST_EXCEPTION = "UnknownHostException";

    private void handleNetFail(Call call, IOException ioException) {
        if (ioException != null) {
            McLogUtil.e(TAG, "callFailed:" + ioException.getMessage());
        }
        HashMap<String, String> map = new HashMap<>();
        // The collector fills the map only when both call and exception are non-null; the uploader
        // then adds its own keys.
        NetMonitorCollector.collectExceptionData(map, call, ioException);
        NetMonitorUploader.uploadExceptionData(map);
    }


    @Override
    public void callFailed(Call call, IOException ioException) {
        super.callFailed(call, ioException);
        String excMsg = ioException.getMessage();
        // NullPointerException和UnknownHostException导致的失败不上报
        if (excMsg != null && !excMsg.contains(NULL_EXCEPTION) && !excMsg.contains(UNKNOWN_HOST_EXCEPTION)) {
            handleNetFail(call, ioException);
        }
    }

}

/*
 * Tags monitoring maps with a fixed reporting ID, an event name and a log tag, then uploads each
 * one through the tracing API only if a sampling check passes for that call.
 */
package com.platform.usercenter.net.monitor;

import com.torlevex.usercenter.api.VipTrace;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.mctools.algorithm.SampleHelper;

import java.util.Map;

/**
 * 上报网络监控数据
 */

public class NetMonitorUploader {

    private static String LOG_TAG_TECH = "tech";
    private static String NET_MONITOR_RATE_KEY = "netMonitorRate";
    private static String OBUS_ID_VALUE = "127900";
    private static String OBUS_ID_KEY = "obus_id";


    private static boolean checkUploadBySampleRate() {
        // The default 0.2 applies only when the config center has no netMonitorRate; each upload
        // draws its own sample.
        double sampleRate = 0.2; //默认上报20%
        double configSampleRate = (Double) UcConfigManager.getInstance().getValue(NET_MONITOR_RATE_KEY, sampleRate,
                Double.class);
        return SampleHelper.isSampled(configSampleRate);
    }

    /**
     * 按采样率上报技术数据
     *
     * @param logTag     tech
     * @param event_code 事件id
     * @param tech       上报数据
     */
    public static void uploadCommon(String logTag, String event_code, Map<String, String> tech) {
        // The entries are written into the caller's map, and only when sampled; maps that are not
        // sampled are dropped without upload.
        if (checkUploadBySampleRate()) {
            tech.put("log_tag", logTag);
            tech.put("event_id", event_code);
            VipTrace.uploadTechnology(tech);
        }
    }


    /**
     * 上报异常监控数据
     */
    public static void uploadExceptionData(Map<String, String> tech) {
        // obus_id is added before sampling, so it ends up in the map even when the upload is
        // skipped.
        tech.put(OBUS_ID_KEY, OBUS_ID_VALUE);
        uploadCommon(LOG_TAG_TECH, "net_exception", tech);
    }

    /**
     * 上报网络监控数据
     */
    public static void uploadMonitorData(Map<String, String> tech) {
        tech.put(OBUS_ID_KEY, OBUS_ID_VALUE);
        uploadCommon(LOG_TAG_TECH, "net_monitor", tech);
    }
}

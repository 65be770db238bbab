/*
 * Fills a string map with monitoring fields for one HTTP exchange or one failed call. For a
 * response it records size and timing data, then the HTTP code. For code 200 it also classifies
 * the JSON body as an account-style reply (has "success") or a credit-style reply (has "result")
 * and copies in its outcome. The body is read from a cloned buffer, so the response stays readable
 * for later consumers. A failed call contributes only the URL, the foreground state and the
 * exception message.
 */
package com.platform.usercenter.net.monitor;

import com.platform.usercenter.mcbasic.activities.ActivityManager;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/**
 * 收集网络请求数据
 */

public class NetMonitorCollector {

    private static final Charset UTF8 = StandardCharsets.UTF_8;


    private static String SUCCESS = "success";
    private static String ERROR_MSG = "error_msg";
    private static String TAG = "NetMonitorCollector";

    /**
     * 收集http请求的数据
     */
    public static void collectData(Map<String, String> map, Response response) throws IOException {
        handleBasicData(map, response);
        handleCodeData(map, response);
        handleNetLibData(map);
    }

    /**
     * 收集网络请求失败时的数据
     */
    public static void collectExceptionData(Map<String, String> map, Call call, Exception exception) {
        // If any argument is null, the map is left unchanged.
        if (map != null && call != null && exception != null) {
            String pathUrl = call.request().url().toString();
            String expMsg = exception.getMessage();
            map.put("url_path", pathUrl);
            map.put("is_foreground", String.valueOf(ActivityManager.isForegroundApp()));
            map.put(ERROR_MSG, expMsg);
        }
    }

    /**
     * 处理账号api请求返回的数据
     */
    private static void handleAccountApiData(Map<String, String> map, JSONObject resultJson) {
        // optBoolean gives false when "success" is missing or is not a boolean.
        boolean isSuccess = resultJson.optBoolean(SUCCESS);
        map.put(SUCCESS, String.valueOf(isSuccess));
        // Added only when the reply carries an "error" object; that object's whole JSON text
        // becomes the error message.
        JSONObject errorJson = resultJson.optJSONObject("error");
        if (errorJson != null) {
            int code = errorJson.optInt("code");
            String errorMsg = errorJson.toString();
            map.put("api_code", String.valueOf(code));
            map.put(ERROR_MSG, errorMsg);
        }
    }

    /**
     * 解析api请求的数据
     */
    private static void handleApiInfo(Map<String, String> map, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's in-memory buffer, so a large body is held at
            // full size.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String jsonStr = "";
            try {
                // Reading a clone leaves the original buffer unconsumed, so the downstream reader
                // still sees every byte.
                jsonStr = buffer.clone().readString(UTF8);
                JSONObject resultJsonObject = new JSONObject(jsonStr);
                if (resultJsonObject.has(SUCCESS)) {
                    handleAccountApiData(map, resultJsonObject);
                } else if (resultJsonObject.has("result")) {
                    handleCreditApiData(map, resultJsonObject);
                }
            } catch (Exception e) {
                McLogUtil.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 记录基本信息
     */
    private static void handleBasicData(Map<String, String> map, Response response) throws IOException {
        String requestBodySize = "unknown";
        // A null body counts as 0; a content length of -1 means unknown and leaves the value
        // "unknown".
        long responseBodyLong = response.body() != null ? response.body().contentLength() : 0L;
        if (responseBodyLong != -1) {
            requestBodySize = responseBodyLong + "";
        }
        map.put("url_path", response.request().url().toString());
        map.put("request_timestamp", String.valueOf(response.sentRequestAtMillis()));
        map.put("response_timestamp", String.valueOf(response.receivedResponseAtMillis()));
        // Example: a request sent at 1,000 and answered at 1,250 gives "250ms".
        map.put("http_time", (response.receivedResponseAtMillis() - response.sentRequestAtMillis()) + "ms");
        map.put("request_header_size", String.valueOf(response.request().headers().byteCount()));
        // GET等请求没有请求体
        long requestBodyLong = response.request().body() != null ? response.request().body().contentLength() : 0L;
        // A request body of unknown length is stored as reported, for example "-1".
        map.put("request_body_size", String.valueOf(requestBodyLong));
        map.put("response_header_size", String.valueOf(response.headers().byteCount()));
        // The response size computed at the top of the method is stored here under the response
        // key.
        map.put("response_body_size", requestBodySize);
        map.put("is_foreground", String.valueOf(ActivityManager.isForegroundApp()));
    }

    private static void handleCodeData(Map<String, String> map, Response response) throws IOException {
        map.put("http_code", String.valueOf(response.code()));
        // Only code 200 triggers body parsing; other codes record just http_code.
        if (response.code() == 200) {
            handleApiInfo(map, response);
        }
    }

    /**
     * 处理credit的返回数据
     */
    private static void handleCreditApiData(Map<String, String> map, JSONObject resultJson) {
        // A missing or non-numeric result gives -1. Example: {"result":10001,"resultMsg":"x"}
        // records api_code "10001", error_msg "x" and success "false".
        int code = resultJson.optInt("result", -1);
        boolean isSuccess = code == 10000; //{"result": 10000,"resultMsg": "ok"}为成功
        String errorMsg = resultJson.optString("resultMsg");
        map.put("api_code", String.valueOf(code));
        map.put(ERROR_MSG, errorMsg);
        map.put(SUCCESS, String.valueOf(isSuccess));
    }

    private static void handleNetLibData(Map<String, String> map) {
        try {
            // The library name and version are fixed strings, not values read at run time.
            map.put("net_lib", "com.heytap.okhttp.extension");
            map.put("net_version", "4.9.3.9");
        } catch (Throwable throwable) {
            McLogUtil.e(TAG, throwable.getMessage());
        }
    }

}

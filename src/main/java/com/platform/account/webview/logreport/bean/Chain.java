/*
 * Chain models one log trace: a 32-character hex traceId, a creation timestamp, a business id, a
 * terminal and a list of string maps, one for each node added by addNode. Only the @Expose fields
 * go through toJson and fromJson, which the strategies use to store chains in the cache and to
 * send them; the span counters stay in memory only. addNode flattens a Node into a map, gives it a
 * span id built from logParentId and an incrementing counter, and appends device and version
 * fields.
 */
package com.platform.account.webview.logreport.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.ApkInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 日志链路对象
 *
 */
@Keep
public class Chain {

    /**
     * A parent id of 0 marks a root chain, whose span ids are plain counters.
     */
    public static final int DEFAULT_PARENT_ID = 0;
    private static final String TAG = "Chain";
    private static final String DEFAULT_TERMINAL = "ACCOUNT_WEBVIEW_SDK";

    /**
     * 链路标识
     */
    @Expose
    private String traceId;

    /**
     * 日志产生的时间戳
     */
    @Expose
    private long timestamp;

    /**
     * 业务标识
     */
    @Expose
    private String businessId;

    /**
     * 当前上报方
     */
    @Expose
    private String terminal;

    /**
     * 该链路中当前具体生成的日志记录
     */
    @Expose
    private List<Map<String, String>> list;

    /**
     * 日志父节点ID
     */
    private int logParentId;
    /**
     * 记录当前节点的值，新增一个子日志节点就会+1
     */
    private int nodeId;
    /**
     * 当前日志节点，根节点下为当前节点值，否则由父节点ID和当前节点值构成，如1.2
     */
    private String logSpanId;

    /**
     * 传入businessId
     */
    public Chain(String businessId, int logParentId) {
        // Removing the hyphens from the random UUID leaves 32 hex characters, which also serve as
        // the chain's cache key.
        traceId = UUID.randomUUID().toString().replace("-", "");
        // Set once here; the strategies order chains and decide their day from this value.
        timestamp = System.currentTimeMillis();
        this.businessId = businessId;
        this.terminal = DEFAULT_TERMINAL;
        list = new ArrayList<>();
        this.logParentId = logParentId;
        // nodeId, logParentId and logSpanId lack @Expose, so a chain rebuilt by fromJson does not
        // carry them back.
        this.nodeId = 0;
    }

    /**
     * 从json字符串到bean
     */
    public static Chain fromJson(String chain) {
        Chain chainLog = null;
        try {
            // Parse failures are logged and yield null, so callers must skip null results.
            chainLog = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(chain, Chain.class);
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }
        return chainLog;
    }

    /**
     * 从bean到json字符串
     */
    public static String toJson(Chain chainLog) {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(chainLog);
    }

    public String getBusinessId() {
        return businessId;
    }

    public List<Map<String, String>> getList() {
        return list;
    }

    public String getTerminal() {
        return terminal;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * 添加Node节点，Node所有字段为String类型，否则报错
     */
    public void addNode(Node node) {
        if (node == null) {
            AccountLogUtil.e(TAG, "node is null");
            return;
        }
        Map<String, String> subMap = null;
        Gson gson = new Gson();
        try {
            // Round-tripping through JSON turns each field of the node into a map entry; if a
            // field is not a string the conversion throws, subMap stays null and the entry keeps
            // only the fields added below.
            subMap = gson.fromJson(gson.toJson(node), new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            AccountLogUtil.e(TAG, e.getMessage());
        }

        // Node fields go in first so that the metadata keys added below replace any node field
        // with the same name.
        Map<String, String> nodeMap = new HashMap<>();
        if (subMap != null) {
            nodeMap.putAll(subMap);
        }

        // 先自增，再获取值，确保判断一致
        nodeId++;

        // 当前节点的logParentId等于0，说明是根节点，直接结束，否则是子节点，需要在父目录下添加子目录
        if (logParentId == DEFAULT_PARENT_ID) {
            logSpanId = String.valueOf(nodeId);
        } else {
            // Example: with logParentId 0 the first two nodes get spans 1 and 2; with logParentId
            // 3 this line gives 3.1 and then 3.2.
            logSpanId = logParentId + "." + nodeId;
        }

        // 该节点的父日志id
        nodeMap.put("logParentId", String.valueOf(logParentId));
        // 该节点日志的具体id
        nodeMap.put("logSpanId", logSpanId);
        // 当前sdk版本
        nodeMap.put("sdkVersion", "1.2.4");
        // 当前app版本
        String versionName = ApkInfoHelper.getVersionName(LogReportContext.getContext());
        nodeMap.put("appVersion", versionName != null ? versionName : "");
        // 设备标识
        String deviceId = LogReportContext.getConfig().getDeviceId();
        // A null device id from the config is stored as an empty string rather than null.
        nodeMap.put("deviceId", deviceId != null ? deviceId : "");

        list.add(nodeMap);
    }

    @NonNull
    @Override
    public String toString() {
        return toJson(this);
    }

}

package com.platform.account.webview.logreport.cache;

import java.util.Map;

/**
 * 日志缓存
 *
 */
public interface ILogCache {

    /**
     * 清空缓存
     */
    void clear();

    /**
     * 根据traceId获取对应的链日志json字符串值
     */
    String get(String traceId);

    /**
     * 获取全部缓存链日志
     */
    Map<String, String> getAll();

    /**
     * 缓存记录
     */
    void put(String traceId, String chainJson);

    /**
     * 根据traceId移除对应链日志
     */
    void remove(String traceId);
}

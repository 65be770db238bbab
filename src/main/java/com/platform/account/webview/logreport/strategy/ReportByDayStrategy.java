/*
 * Caches each new chain, then uploads only cached chains stamped on an earlier calendar day than
 * now, oldest first and at most the current upload limit. Today's chains stay cached until the
 * date changes.
 */
package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.bean.Chain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 日切策略：新日志先放入缓存，每次上报时只上报非当天的历史日志，数量受上传限制
 *
 */
public class ReportByDayStrategy extends AbstractReportStrategy {

    private static final String TAG = "ReportByDayStrategy";

    /**
     * 获得当前天
     */
    private String getCurrentDay() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    /**
     * 将毫秒转成日期
     */
    private String getDayByMillis(long currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    /**
     * 判断一条日志是否为当天创建
     */
    private boolean isCurrentDayChain(Chain chain) {
        // Days compare as yyyy-MM-dd strings in the default time zone; a chain stamped 23:59
        // yesterday and checked at 00:01 today gives different strings and counts as history.
        return getCurrentDay().equals(getDayByMillis(chain.getTimestamp()));
    }

    @Override
    public void report(Chain chainLog, boolean isFlush) {
        // A null chain still runs the scan below, so the call then only uploads history.
        if (chainLog != null) {
            // 新加的日志放入缓存
            getCache().put(chainLog.getTraceId(), Chain.toJson(chainLog));
        }

        // 上传日志结果集合
        List<Chain> uploadList = new ArrayList<>();

        // 从缓存中获取所有缓存日志
        Map<String, String> allCache = getCache().getAll();

        // 历史日志集合
        List<Chain> historyChainList = new ArrayList<>();

        for (Map.Entry<String, String> entry : allCache.entrySet()) {
            Chain info = Chain.fromJson(entry.getValue());
            // Entries that fail to parse are skipped here but stay in the cache.
            if (info == null) {
                continue;
            }
            // 历史日志
            if (!isCurrentDayChain(info)) {
                historyChainList.add(info);
            }
        }

        // The whole limit goes to history, as the new chain was cached rather than sent directly.
        int limit = LogReportContext.getLogUploadLimit();
        List<Chain> chainList = getLimitChainList(historyChainList, limit);
        uploadList.addAll(chainList);

        // 上传链日志
        upload(uploadList);
    }

}

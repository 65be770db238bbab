package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.bean.Chain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 即时上报策略
 *
 */
public class ReportImmediateStrategy extends AbstractReportStrategy {

    private static final String TAG = "ReportImmediateStrategy";

    @Override
    public void report(Chain chainLog, boolean isFlush) {
        // 上传链日志List
        List<Chain> uploadList = new ArrayList<>();
        // The new chain is sent directly and is not cached first, so it is only cached when an
        // upload error callback, or a missing uploader, puts it back.
        if (chainLog != null) {
            uploadList.add(chainLog);
        }

        // 从缓存中获取所有缓存日志
        Map<String, String> allCache = getCache().getAll();

        List<Chain> historyChainList = new ArrayList<>();
        for (Map.Entry<String, String> entry : allCache.entrySet()) {
            Chain info = Chain.fromJson(entry.getValue());
            if (info == null) {
                continue;
            }
            // 历史日志
            historyChainList.add(info);
        }

        // One slot is reserved for the new chain. For example, limit 20 sends the new chain plus
        // at most 19 cached ones. The slot is reserved even when chainLog is null.
        int limit = LogReportContext.getLogUploadLimit() - 1;
        List<Chain> chainList = getLimitChainList(historyChainList, limit);
        uploadList.addAll(chainList);

        // 上传链日志
        upload(uploadList);
    }

}

/*
 * Adjusts the shared per-round upload entry limit held in LogReportContext. It grows the limit by
 * one after a successful upload and halves it when an upload exceeds the limit.
 */
package com.platform.account.webview.logreport.upload.limit;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * 每轮上传条目数量默认限制实现
 *
 */
public class DefaultLogUploadLimit implements ILogUploadLimit {
    private static final String TAG = "DefaultLogUploadLimit";

    @Override
    public void setNextLimitOnSuccess() {
        int currentLimit = LogReportContext.getLogUploadLimit();
        int nextLimit = currentLimit + 1;
        // Growth stops at 32: starting from 32, the next value of 33 is rejected, so the limit
        // stays 32.
        if (nextLimit > 32) {
            nextLimit = currentLimit;
        }
        AccountLogUtil.i(TAG, "setNextLimitOnSuccess, nextLimit = " + nextLimit);
        LogReportContext.setLogUploadLimit(nextLimit);
    }

    @Override
    public void setNextLimitOnExceed() {
        int currentLimit = LogReportContext.getLogUploadLimit();
        int nextLimit = currentLimit / 2;
        // Halving floors at 1: a limit of 5 becomes 2, but 1 would become 0, so the limit stays 1.
        if (nextLimit < 1) {
            nextLimit = currentLimit;
        }
        AccountLogUtil.i(TAG, "setNextLimitOnExceed, nextLimit = " + nextLimit);
        LogReportContext.setLogUploadLimit(nextLimit);
    }
}

/*
 * Provides the shared steps of a report strategy: a subclass's report() reads cached chain JSON,
 * getLimitChainList picks the oldest chains up to a limit and removes them from the cache, and
 * upload() serializes them in timestamp order and hands them to the configured uploader. Because
 * chains leave the cache before sending, the error callbacks and the missing-uploader path write
 * them back under the same traceId. The cache, reject handler and upload limit tracker are fixed
 * when the strategy is constructed, which needs LogReportContext to hold a config already.
 */
package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.logreport.cache.SpLogCache;
import com.platform.account.webview.logreport.strategy.reject.DiscardPolicy;
import com.platform.account.webview.logreport.strategy.reject.IRejectHandler;
import com.platform.account.webview.logreport.upload.ILogReportUploader;
import com.platform.account.webview.logreport.upload.ILogUploadResponseCallback;
import com.platform.account.webview.logreport.upload.limit.DefaultLogUploadLimit;
import com.platform.account.webview.logreport.upload.limit.ILogUploadLimit;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 日志上报抽象策略
 *
 */
public abstract class AbstractReportStrategy implements ILogReportStrategy {

    private static final String TAG = "AbstractReportStrategy";

    /**
     * Taken from the config, or an SpLogCache when the config has none.
     */
    private ILogCache mLogCache;

    private IRejectHandler mRejectHandler;
    private ILogUploadLimit mLogUploadLimit;

    protected AbstractReportStrategy() {
        // The tracker keeps the limit in LogReportContext, where each strategy reads the size of
        // its next batch, so exceed or success feedback reaches every instance.
        mLogUploadLimit = new DefaultLogUploadLimit();
        mLogCache = LogReportContext.getConfig().getLogCache();
        if (mLogCache == null) {
            mLogCache = new SpLogCache();
        }
        mRejectHandler = LogReportContext.getConfig().getRejectHandler();
        if (mRejectHandler == null) {
            mRejectHandler = new DiscardPolicy();
        }
    }

    /**
     * 获取缓存实例
     */
    protected ILogCache getCache() {
        return mLogCache;
    }

    /**
     * 根据日志信息，提取时间靠前的前n条，生成链日志数组，提供给实例使用，目前数量取值：缓存中已有日志大小
     * 和上传限制中的最小值，有自定义取值需求的可以重写该方法去实现
     */
    protected List<Chain> getLimitChainList(List<Chain> infoList, int limit) {
        ArrayList<Chain> res = new ArrayList<>();
        if (infoList == null || infoList.isEmpty()) {
            return res;
        }
        // Sorts the caller's list in place, oldest first, by the sign of the timestamp difference.
        Collections.sort(infoList, (v1, v2) -> {
            long interval = v1.getTimestamp() - v2.getTimestamp();
            if (interval > 0) {
                return 1;
            } else if (interval == 0) {
                return 0;
            } else {
                return -1;
            }
        });

        int count = 0;
        for (Chain info : infoList) {
            // Example: five chains and a limit of 3 return the three oldest and leave two in the
            // cache; a limit of 0 or below returns an empty list.
            if (count >= limit) {
                break;
            }
            count++;
            res.add(info);
            // Removal happens before any upload, so until a callback puts a chain back it exists
            // only in the returned list.
            getCache().remove(info.getTraceId());
        }

        return res;
    }

    /**
     * 上报链日志
     */
    protected void upload(List<Chain> chainList) {
        if (chainList == null || chainList.isEmpty()) {
            AccountLogUtil.i(TAG, "no chain log need to be uploaded");
            return;
        }

        List<String> uploadJsonArray = new ArrayList<>();

        // Sorted again because the list may mix a new chain with cached ones, as when a subclass
        // places the new chain first.
        Collections.sort(chainList, (v1, v2) -> {
            long interval = v1.getTimestamp() - v2.getTimestamp();
            if (interval > 0) {
                return 1;
            } else if (interval == 0) {
                return 0;
            } else {
                return -1;
            }
        });

        for (Chain chain : chainList) {
            uploadJsonArray.add(Chain.toJson(chain));
        }

        ILogReportUploader logUploader = LogReportContext.getConfig().getLogReportUploader();
        // With no uploader, every chain goes back into the cache so that the next report reads it
        // again.
        if (logUploader == null) {
            AccountLogUtil.i(TAG, "logReportUploader is null");
            for (Chain chain : chainList) {
                getCache().put(chain.getTraceId(), Chain.toJson(chain));
            }
            return;
        }
        logUploader.upload(uploadJsonArray, new ILogUploadResponseCallback() {
            @Override
            public void onError(int code, String message) {
                AccountLogUtil.i(TAG, "upload onError, code = " + code + ", message = " + message);
                // 上传失败时将上传过的日志放回缓存中
                for (Chain chain : chainList) {
                    getCache().put(chain.getTraceId(), Chain.toJson(chain));
                }
            }

            @Override
            public void onExceedError(int code, String message) {
                AccountLogUtil.i(TAG, "upload onExceedError, code = " + code + ", message = " + message);
                // 上传失败时将上传过的日志放回缓存中
                for (Chain chain : chainList) {
                    getCache().put(chain.getTraceId(), Chain.toJson(chain));
                }
                // Only a batch of a single chain is handed to the reject handler, together with
                // the cache it was just written back into.
                if (chainList.size() == 1) {
                    mRejectHandler.reject(chainList.get(0), getCache());
                }
                // 上传日志量超标回来时
                mLogUploadLimit.setNextLimitOnExceed();
            }

            // Nothing is written to the cache on success, as the chains were already removed when
            // they were picked.
            @Override
            public void onSuccess(String message) {
                AccountLogUtil.i(TAG, "upload onSuccess");
                // 上传日志量恢复正常时
                mLogUploadLimit.setNextLimitOnSuccess();
            }
        });
    }

}

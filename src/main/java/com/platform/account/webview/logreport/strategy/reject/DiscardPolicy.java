/*
 * Reject handler that drops the whole log chain from the cache by its trace id and logs an error.
 * A null chain or a null cache is ignored.
 */
package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * 丢弃
 *
 */
@Keep
public class DiscardPolicy implements IRejectHandler {
    private static final String TAG = "DiscardPolicy";

    @Override
    public void reject(Chain chain, ILogCache logCache) {
        if (chain == null || logCache == null) {
            return;
        }

        logCache.remove(chain.getTraceId());

        AccountLogUtil.e(TAG, "log chain discard from cache");
    }
}

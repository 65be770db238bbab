/*
 * Reject handler that keeps the first half of a log chain's entries and discards the rest. It
 * rewrites the trimmed chain in the cache under its trace id.
 */
package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.List;
import java.util.Map;

/**
 * 删除后半部分日志
 *
 */
@Keep
public class DiscardSecondHalfPolicy implements IRejectHandler {
    private static final String TAG = "DiscardSecondHalfPolicy";

    @Override
    public void reject(Chain chain, ILogCache logCache) {
        if (chain == null || logCache == null) {
            return;
        }

        Chain newChain = Chain.fromJson(Chain.toJson(chain));

        List<Map<String, String>> list = newChain.getList();

        // Removes halfSize entries one at a time from the end of the list. With 5 entries that is
        // 2 removals, keeping the first 3; a list of 0 or 1 entries is left unchanged.
        int halfSize = list.size() / 2;
        for (int i = 0; i < halfSize; i++) {
            list.remove(list.size() - 1);
        }
        // The chain is removed from the cache before the trimmed copy is serialized again and put
        // back.
        logCache.remove(chain.getTraceId());

        logCache.put(newChain.getTraceId(), Chain.toJson(newChain));

        AccountLogUtil.e(TAG, "log chain discard second half from cache");
    }
}

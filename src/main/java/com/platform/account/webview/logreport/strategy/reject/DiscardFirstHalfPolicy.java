/*
 * Reject handler that shrinks a log chain by dropping the first half of its entries. It then
 * stores the trimmed chain back in the cache under its trace id.
 */
package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.List;
import java.util.Map;

/**
 * 删除前半部分日志
 *
 */
@Keep
public class DiscardFirstHalfPolicy implements IRejectHandler {
    private static final String TAG = "DiscardFirstHalfPolicy";

    @Override
    public void reject(Chain chain, ILogCache logCache) {
        if (chain == null || logCache == null) {
            return;
        }

        // The edits are made on a chain rebuilt from the argument's JSON, so the list trimmed
        // below belongs to newChain.
        Chain newChain = Chain.fromJson(Chain.toJson(chain));

        List<Map<String, String>> list = newChain.getList();
        int size = list.size();
        // Integer division: 5 entries give halfSize 2, so the last 3 are kept. A single entry
        // gives 0, so nothing is removed, but the chain is still rewritten to the cache.
        int halfSize = size / 2;
        if (halfSize > 0) {
            List<Map<String, String>> subList = list.subList(0, halfSize);
            subList.clear();
        }
        // The old cache entry is removed before the trimmed chain's JSON is put back.
        logCache.remove(chain.getTraceId());
        logCache.put(newChain.getTraceId(), Chain.toJson(newChain));

        AccountLogUtil.e(TAG, "log chain discard first half from cache");
    }
}

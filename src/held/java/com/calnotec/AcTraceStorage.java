/*
 * Persists trace chains and upload-config values for the account trace subsystem in two key-value
 * stores that are created lazily. Every public operation first calls the matching init method, so
 * a store exists only once a non-null context was given. With a null context every read returns an
 * empty list or the default, and every write is only logged. Chains are stored as strings keyed by
 * trace id and parsed back through AcJsonUtils when all are read. Config values are longs keyed by
 * caller-supplied names.
 */
package com.calnotec;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.account.ams.interfaces.IAcTraceStorage;
import com.platform.usercenter.account.ams.trace.Chain;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AcTraceStorage implements IAcTraceStorage {
    private static final String TAG = "AcIDTraceStorage";
    public Context context;
    public SpStore chainSp;
    public SpStore timeSp;

    /**
     * Keeps only the application context; a null context leaves the field null, which disables
     * both stores for the life of this object.
     */
    public AcTraceStorage(Context context) {
        if(context != null) {
            this.context = context.getApplicationContext();
        }
        AcLogUtil.d(TAG, StringBuilderUtil.newBuilder("init mContext not null=").append(this.context!= null).toString());
    }

    /**
     * Synchronized so concurrent callers create the chain store at most once; while context is
     * null the store stays null and every later call tries again.
     */
    public final synchronized void initChainSp() {
        if (chainSp == null) {
            if (context != null) {
                chainSp = SpStoreFactory.createStore("SP_CHAIN", context);
            }
        }
        AcLogUtil.d(TAG, StringBuilderUtil.newBuilder("checkChainSp mChainSp not null=").append(chainSp != null).append(" mContext not null=").append(context!= null).toString());
    }

    /**
     * Same lazy pattern as the chain store, but for the separate config store that holds the long
     * values read and written by the trace-config methods.
     */
    public final synchronized void initTimeSp() {
        if (timeSp == null) {
            if (context != null) {
                timeSp = SpStoreFactory.createConfigStore("SP_CHAIN_UPLOAD_CONFIG", context);
            }
        }
        AcLogUtil.d(TAG, StringBuilderUtil.newBuilder("checkTimeSp mTimeSp not null=").append(timeSp != null).append(" mContext not null=").append(context!= null).toString());
    }

    @Override
    public void clearTraceChain() {
        initChainSp();
        if (chainSp != null && context != null) {
            chainSp.clear(context);
            AcLogUtil.d(TAG, "clearTraceChain chain has clear");
        } else {
            AcLogUtil.d(TAG, "clearTraceChain mChainSp or mContext is null");
        }
    }

    @Override
    public List<Chain> getTraceChainAll() {
        initChainSp();
        List<Chain> chainList = new ArrayList<>();
        if (chainSp == null) {
            AcLogUtil.d(TAG, "getTraceChainAll mChainSp is null");
            return chainList;
        }
        Map<?, ?> chainMaps;
        try {
            // Reading all entries is guarded because it can throw; any throwable is treated like a
            // missing map and yields an empty list.
            chainMaps = chainSp.preferences.getAll();
        } catch (Throwable e) {
            AcLogUtil.e("AcSpUtils", "getAll error: " + e);
            chainMaps = null;
        }
        if (chainMaps == null) {
            AcLogUtil.d(TAG, "getTraceChainAll storage cache is null");
            return chainList;
        }
        // Keys are ignored because each value is a whole serialized chain; non-string values and
        // strings that fail to parse into a Chain are skipped without error.
        for (Object chainValue : chainMaps.values()) {
            if (chainValue instanceof String) {
                Chain chain = AcJsonUtils.stringToClass((String) chainValue, Chain.class);
                if (chain != null) {
                    chainList.add(chain);
                }
            }
        }
        AcLogUtil.d(TAG, StringBuilderUtil.newBuilder("getTraceChainAll storage cache size = ").append(chainList.size()).toString());
        return chainList;
    }

    @Override
    public long getTraceConfig(String key, long defValue) {
        initTimeSp();
        if (timeSp != null && !TextUtils.isEmpty(key)) {
            // The default is boxed because the store's getLong takes a Long; a null or empty key
            // skips the store and returns defValue unchanged.
            long value = timeSp.getLong(key, Long.valueOf(defValue)).longValue();
            AcLogUtil.d(TAG, "getTraceConfig storage has cache,key=" + key + " value=" + value);
            return value;
        } else {
            AcLogUtil.d(TAG, "getTraceConfig mTimeSp or key is null");
            return defValue;
        }
    }

    @Override
    public void removeTraceChain(String traceId) {
        initChainSp();
        if (chainSp != null && !TextUtils.isEmpty(traceId)) {
            chainSp.remove(traceId);
            AcLogUtil.d(TAG, "removeTraceChain chain has remove ,traceId" + traceId);
        } else {
            AcLogUtil.d(TAG, "removeTraceChain mChainSp or traceId is null");
        }
    }

    @Override
    public void removeTraceConfig(String key) {
        initTimeSp();
        if (timeSp != null && !TextUtils.isEmpty(key)) {
            timeSp.remove(key);
            AcLogUtil.d(TAG, "removeTraceConfig removed,key=" + key);
        } else {
            AcLogUtil.d(TAG, "removeTraceConfig mTimeSp or key is null");
        }
    }

    @Override
    public void saveTraceChain(Chain chain) {
        initChainSp();
        if (chainSp != null && chain != null) {
            // Keying by trace id means saving a chain whose id already exists overwrites the
            // earlier entry, and removeTraceChain deletes it by that same id.
            chainSp.putString(chain.getTraceId(), chain.toString());
            AcLogUtil.d(TAG, "saveTraceChain chain has save,traceId" + chain.getTraceId());
        } else {
            AcLogUtil.d(TAG, "saveTraceChain mChainSp or chain is null");
        }
    }

    @Override
    public void saveTraceConfig(String key, long value) {
        initTimeSp();
        if (timeSp != null && !TextUtils.isEmpty(key)) {
            timeSp.putLong(key, value);
            AcLogUtil.d(TAG, "saveTraceConfig saved,key=" + key + " value=" + value);
        } else {
            AcLogUtil.d(TAG, "saveTraceConfig mTimeSp or key is null");
        }
    }
}

/*
 * Keeps request LiveData by string key so a pending request can be cancelled or removed from the
 * map.
 */
package com.platform.usercenter.mcbasic.mvvm;

import java.util.HashMap;
import java.util.Map;

public class ProtocolHelper {
    private final Map<String, ResourceLiveData> mCache = new HashMap<>();

    /**
     * 取消网络请求
     */
    public void cancel(String key) {
        ResourceLiveData liveData = mCache.get(key);
        // A key with no entry is silently ignored.
        if (liveData != null) {
            liveData.cancel();
        }
    }


    /**
     * 移除协议请求的缓存
     */
    public void remove(String key) {
        mCache.remove(key);
    }

}

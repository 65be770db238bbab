/*
 * Forwards statistic events raised through the JS bridge to the tracking SDK. Each event is logged
 * first, then passed with its type, id and optional parameter map to a TrackApi instance.
 */
package com.platform.usercenter.credits.widget.webview.Interceptor;

import androidx.annotation.Nullable;

import com.heytap.webpro.jsbridge.interceptor.impl.StatisticInterceptor;
import com.oplus.nearx.track.TrackApi;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.Map;

/**
 * 由js bridge上报统计事件的拦截器
 */
public class CreditStatisticInterceptor extends StatisticInterceptor {

    private static final String TAG = "UcCreditSdk";

    @Override
    public void onStatistic(String type, String eventID, @Nullable Map<String, String> hashMap, boolean isSendNow) {
        // A null map is logged as an empty string, but the map still goes to track() unchanged,
        // including when it is null.
        McLogUtil.e(TAG, "UwsStatisticServiceIm:eventID：" + eventID + ",hashMap" + (hashMap == null ? "" : hashMap.toString()));
         TrackApi.getInstance(127900L)
                 .track(type, eventID, hashMap);
    }

}

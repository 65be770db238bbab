/*
 * Runs the SDK's one-time start-up steps. init sets the region through CreditFromHelper, and
 * initPassCta sets up event tracking for the UC SDK build using the host region from
 * UcCreditDispatcherManager. Each step has its own AtomicBoolean, and its compareAndSet lets only
 * the first caller through, even under concurrent calls.
 */
package com.platform.usercenter.credits;

import android.app.Application;
import android.content.Context;

import com.oplus.nearx.track.TrackApi;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.util.CreditFromHelper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description 积分SDK启动
 */
public class CreditAppStarter {

    private static final AtomicBoolean S_INIT = new AtomicBoolean(false);
    private static final AtomicBoolean S_INIT_CTA = new AtomicBoolean(false);

    public static Context getContext() {
        return McBaseApp.getContext();
    }

    public static void init() {
        if (S_INIT.compareAndSet(false, true)) {
            CreditFromHelper.setRegion();
        }
    }

    /**
     * The flag flips before the region is read, so a base dispatcher should already be registered.
     * Otherwise the region is empty and later calls will not retry.
     */
    public static void initPassCta() {
        if (S_INIT_CTA.compareAndSet(false, true)) {
            if (McBaseApp.isUcSdkVersion()) {
                String region = UcCreditDispatcherManager.getInstance().getHostRegion();
                McLogUtil.d("UcCreditSdk", "initTrack region:" + region);
                initTrack(region);
            }
        }
    }

    private static void initTrack(String region) {
        TrackApi.StaticConfig staticConfig = new TrackApi.StaticConfig.Builder(region)
                .enableLog(McLogUtil.devMode())
                .build();
        TrackApi.staticInitIfUninitialized((Application) McBaseApp.getContext().getApplicationContext(), staticConfig);
        TrackApi.Config config = new TrackApi.Config.Builder("YOUR_APP_KEY",
                "YOUR_APP_SECRET")
                .build();
        // Instance id 0 is the same tracker that UcCreditDispatcherManager.onStatistics sends
        // events through.
        TrackApi.getInstance(0L).init(config);

    }

    /**
     * Any environment value other than 0 counts as debug.
     */
    public static boolean isDebug() {
        return CreditConstant.getCreditEnv() != 0;
    }
}

/*
 * Background job that looks up a device ID and stores it in DeviceIdState.cachedId. It counts down
 * the shared init latch exactly once in finally, so awaitInit waiters are released even when the
 * lookup throws.
 */
package com.netease.mobsec.device;

import android.content.Context;

public class OaidInitTask implements Runnable {
    public final Context appContext;

    public OaidInitTask(Context context) {
        this.appContext = context;
    }

    @Override
    public void run() {
        try {
            DeviceIdState.cachedId = DeviceIdProvider.getDeviceId(appContext);
        } catch (Exception e) {
            // the latch is released below whether or not the lookup succeeded
        } finally {
            if (DeviceIdState.initLatch != null) {
                DeviceIdState.initLatch.countDown();
            }
        }
    }

}

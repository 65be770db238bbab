/*
 * Runnable that performs an open ID fetch off the caller's thread, discarding both the result and
 * any exception.
 */
package com.netease.mobsec.device;

import android.content.Context;

public class ProviderTask implements Runnable {
    public final Context appContext;
    public ProviderTask(Context ctx) {
        this.appContext = ctx;
    }

    @Override
    public void run() {
        try {
            OpenIdProvider.fetchOpenId(appContext);
        } catch (Exception ignore) {
        }
    }
}

/*
 * Hands out IStore instances through an ISpProvider that is looked up by ARouter route on first
 * use and cached in a static field. Both getStore overloads resolve the provider before
 * delegating, and the one-argument form passes a null key.
 */
package com.platform.usercenter.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.ISpProvider;
import com.platform.store.usercenter.core.IStore;

/**
 * 通过SpProvider获取存储实例
 */
public class McSpHelper {

    private static ISpProvider sSpProvider;


    public static IStore getStore(Context context, String spKey) {
        checkProviderEmpty();
        return sSpProvider.getStore(context, spKey);
    }

    public static IStore getStore(Context context) {
        checkProviderEmpty();
        return sSpProvider.getStore(context, null);
    }

    private static void checkProviderEmpty() {
        if (sSpProvider == null) {
            // Lookup runs only while the field is null, so a null navigation result is looked up
            // again on the next call.
            sSpProvider = (ISpProvider) ARouter.getInstance().build("/PublicService/SpProvider").navigation();
        }
    }

}

/*
 * Static helpers that read, write and remove key-value entries in the store McSpHelper returns for
 * the app context. Each call fetches that store again, so this class keeps no state.
 */
package com.heytap.vip.sdk.storage;

import com.platform.store.usercenter.core.IStore;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.util.McSpHelper;

@Deprecated
public class BsSpHelper {

    public static <T> T getSpValue(String key, Object value, Class<T> toCls) {
        return (T) getStore().getValue(key, value, toCls);
    }

    private static IStore getStore() {
        return McSpHelper.getStore(McBaseApp.getContext(), null);
    }

    public static void remove(String key) {
        getStore().remove(key);
    }

    public static void setSpValue(String key, Object value) {
        getStore().putValue(key, value);
    }
}

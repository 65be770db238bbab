/*
 * Outside code can obtain this class only through getInstance, because the constructor is private.
 * queryProviderCache takes an authority string and an extras Bundle and returns a Bundle.
 */
package com.oplus.appcache;

import android.os.Bundle;

public class OplusAppCacheManager {
    private OplusAppCacheManager() {
        throw new RuntimeException("stub");
    }

    public static OplusAppCacheManager getInstance() {
        throw new RuntimeException("stub");
    }

    public Bundle queryProviderCache(String authority, Bundle extras) {
        throw new RuntimeException("stub");
    }
}

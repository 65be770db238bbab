/*
 * Holds all JS API interceptors in one lazily created singleton map, keyed by product id, product
 * and method. Lookups try the product-scoped key first and fall back to the key with no product
 * id. The map is a plain HashMap, so concurrent registration and lookup need outside coordination.
 */
package com.heytap.webpro.jsbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;

import java.util.HashMap;

public class JsInterceptorManager {

    private final HashMap<String, IJsApiInterceptor> mJsApiInterceptorMap = new HashMap<>();

    public void addJsApiInterceptor(IJsApiInterceptor interceptor) {
        addJsApiInterceptor(null, interceptor);
    }

    public void addJsApiInterceptor(String productId, IJsApiInterceptor interceptor) {
        String key = getKey(productId, interceptor.getJsApiProduct(), interceptor.getJsApiMethod());
        // A put with a key already present replaces the old interceptor.
        mJsApiInterceptorMap.put(key, interceptor);
    }

    private static class SingletonHolder {
        private static final JsInterceptorManager INSTANCE = new JsInterceptorManager();
        static JsInterceptorManager getSingleton() {
            return INSTANCE;
        }
    }

    public static JsInterceptorManager getInstance() {
        return SingletonHolder.getSingleton();
    }

    @NonNull
    private String getKey(String productId, String product, String method) {
        if (TextUtils.isEmpty(productId)) {
            // A null or empty product id gives an unscoped key. For example, product "a" and
            // method "b" give "a-b", while product id "p" gives "p-a-b".
            return String.format("%s-%s", product, method);
        }

        return String.format("%s-%s-%s", productId, product, method);
    }

    @Nullable
    public IJsApiInterceptor getJsApiInterceptor(String productId, String product, String method) {
        String key = getKey(productId, product, method);
        IJsApiInterceptor interceptor = mJsApiInterceptorMap.get(key);

        // 找不到该productId的拦截器时，使用未指定productId的拦截器
        if (interceptor == null && productId != null) {
            // An empty product id passes this check but builds the same unscoped key again, so it
            // returns the same result.
            return mJsApiInterceptorMap.get(getKey(null, product, method));
        } else {
            return interceptor;
        }
    }
}

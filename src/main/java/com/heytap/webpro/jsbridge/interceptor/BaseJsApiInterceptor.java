/*
 * Stores the product and method name pair, fixed when the object is built. Subclasses then only
 * implement intercept, and the two getters return those values unchanged.
 */
package com.heytap.webpro.jsbridge.interceptor;

/**
 * An interceptor bound to one product and method.
 */
public abstract class BaseJsApiInterceptor implements IJsApiInterceptor {
    private final String mProduct;
    private final String mMethod;

    public BaseJsApiInterceptor(String product, String method) {
        mProduct = product;
        mMethod = method;
    }

    @Override
    public String getJsApiProduct() {
        return mProduct;
    }

    @Override
    public String getJsApiMethod() {
        return mMethod;
    }
}

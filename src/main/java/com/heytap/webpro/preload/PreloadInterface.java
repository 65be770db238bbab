/*
 * Holds two flags that native code sets and that page JavaScript reads through the
 * @JavascriptInterface methods once this object is added to a WebView. Both start false.
 */
package com.heytap.webpro.preload;

import android.webkit.JavascriptInterface;

/**
 * 暴露给页面的预加载状态接口
 */
public class PreloadInterface {

    private boolean nativePreload;
    private boolean isParallel;

    /**
     * 判断是否存在平行加载的原生请求
     */
    @JavascriptInterface
    public boolean hasNativeRequest(){
        // Reports the flag set by setParallel.
        return isParallel;
    }

    /**
     * 判断是否是进行预加载
     * @return true: 预加载
     *         false: 不进行预加载
     */
    @JavascriptInterface
    public boolean isNativePreload(){
        return nativePreload;
    }

    public void setNativePreload(boolean nativePreload) {
        this.nativePreload = nativePreload;
    }

    public void setParallel(boolean parallel) {
        isParallel = parallel;
    }
}

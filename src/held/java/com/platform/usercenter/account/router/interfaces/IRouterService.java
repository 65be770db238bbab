package com.platform.usercenter.account.router.interfaces;

import android.content.Context;

import com.platform.usercenter.account.router.wrapper.RouterOapsWrapper;

/**
 * Routes link opening to a web view, an instant app or OAPS. Implementers must supply the first
 * two, while OAPS has a default.
 */
public interface IRouterService {
    /**
     * @param context 上下文
     * @param url 跳转链接
     */
    void openWebView(Context context,String url);
    /**
     * @param context 上下文
     * @param url 跳转链接
     * @param pkgName 跳转应用包名
     */
    void openInstant(Context context,String url,String pkgName);
    /**
     * @param context 上下文
     * @param url 跳转链接
     */
    default void openOaps(Context context,String url) {
        // The default hands the call to RouterOapsWrapper unchanged, so implementers only override
        // it to route OAPS links differently.
        RouterOapsWrapper.openOaps(context,url);
    }
}

/*
 * Opens the account sign-in flow when the JS bridge asks to show login, passing no callback to
 * AccountHelper.
 */
package com.platform.usercenter.credits.widget.webview.Interceptor;

import android.content.Context;

import com.heytap.webpro.jsbridge.interceptor.impl.ShowLoginInterceptor;
import com.platform.usercenter.credits.util.AccountHelper;

/**
 * 登录拦截器
 */
public class CreditLoginInterceptor extends ShowLoginInterceptor {

    @Override
    public void jump2LoginPage(Context context) {
        AccountHelper.reqSignInAccount(context, null);
    }
}

/*
 * Makes the web bridge's toast interceptor show its messages through CustomToast.showToast instead
 * of the inherited makeToast.
 */
package com.platform.usercenter.mws.interceptor;

import android.content.Context;

import com.heytap.webpro.jsbridge.interceptor.impl.ToastInterceptor;
import com.platform.usercenter.mctools.ui.CustomToast;

public class MwsToastInterceptor extends ToastInterceptor {
    @Override
    public void makeToast(Context context, String msg) {
        CustomToast.showToast(context, msg);
    }
}

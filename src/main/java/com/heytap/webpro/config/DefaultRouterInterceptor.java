/*
 * Always returns false, so in a group the next interceptor is asked and this one never opens a
 * page.
 */
package com.heytap.webpro.config;

import android.content.Context;

import com.heytap.webpro.core.RouterData;

/** Leaves routing to WebProFragment.Builder. */
public class DefaultRouterInterceptor implements IRouterInterceptor {
    @Override
    public boolean intercept(Context context, RouterData routerData) {
        return false;
    }
}

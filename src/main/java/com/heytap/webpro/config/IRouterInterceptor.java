/*
 * Returning false lets the next interceptor, or the default routing, open the page.
 */
package com.heytap.webpro.config;

import android.content.Context;

import com.heytap.webpro.core.RouterData;

/** May change how a web page is opened (activity, fragment); true when it opened it itself. */
public interface IRouterInterceptor {
    boolean intercept(Context context, RouterData routerData);
}

/*
 * Four composite handlers, each implementing the interface it holds, so one object can stand in
 * for many. Each keeps its members in a copy-on-write list and overrides add to insert at the
 * front, so the newest member is called first. The console and error groups call every member. The
 * two interceptor groups stop at the first member that returns true, and return false when empty
 * or when none does.
 */
package com.heytap.webpro;

import android.content.Context;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.heytap.webpro.config.IConsoleMessager;
import com.heytap.webpro.config.IErrorHandler;
import com.heytap.webpro.config.IRouterInterceptor;
import com.heytap.webpro.config.IUrlInterceptor;
import com.heytap.webpro.core.RouterData;

import java.util.concurrent.CopyOnWriteArrayList;

/** The console messagers, all told; the later ones added first. */
class ConsoleMessagerGroup extends CopyOnWriteArrayList<IConsoleMessager> implements IConsoleMessager {
    @Override
    public boolean add(IConsoleMessager messager) {
        // Iteration works on a snapshot of the list, so a member added while output runs is not
        // called for that message.
        super.add(0, messager);
        return true;
    }

    @Override
    public void output(ConsoleMessage consoleMessage) {
        for (IConsoleMessager messager : this) {
            messager.output(consoleMessage);
        }
    }
}

/** The error handlers, all told. */
class ErrorHandlerGroup extends CopyOnWriteArrayList<IErrorHandler> implements IErrorHandler {
    @Override
    public boolean add(IErrorHandler handler) {
        // add always returns true, and the list allows duplicates, so a handler added twice is
        // called twice.
        super.add(0, handler);
        return true;
    }

    @Override
    public void onError(WebView webView, int errorCode, String description, String url) {
        for (IErrorHandler handler : this) {
            handler.onError(webView, errorCode, description, url);
        }
    }
}

/** The url interceptors; the app's (added last) is asked first, the first to take the url wins. */
class UrlInterceptorGroup extends CopyOnWriteArrayList<IUrlInterceptor> implements IUrlInterceptor {
    @Override
    public boolean add(IUrlInterceptor interceptor) {
        super.add(0, interceptor);
        return true;
    }

    @Override
    public boolean intercept(Context context, Uri uri) {
        for (IUrlInterceptor interceptor : this) {
            // Example: if members are added A then B, B is asked before A; when B returns true, A
            // is never asked.
            if (interceptor.intercept(context, uri)) return true;
        }
        return false;
    }
}

/** The router interceptors; the app's is asked first. */
class RouterInterceptorGroup extends CopyOnWriteArrayList<IRouterInterceptor> implements IRouterInterceptor {
    @Override
    public boolean add(IRouterInterceptor interceptor) {
        super.add(0, interceptor);
        return true;
    }

    @Override
    public boolean intercept(Context context, RouterData routerData) {
        for (IRouterInterceptor interceptor : this) {
            if (interceptor.intercept(context, routerData)) return true;
        }
        return false;
    }
}

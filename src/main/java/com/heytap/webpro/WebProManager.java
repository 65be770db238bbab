/*
 * Keeps one shared group each for console messages, errors, URL interception and routing. A static
 * block fills each group with its default handler and registers two JS API interceptors before any
 * caller can touch the class. Callers build an Initializer through with(context), which sets up
 * ContextUtils at once; its setters only store optional custom handlers until init() adds the
 * non-null ones to the matching groups. The same group objects are handed out internally as groups
 * and publicly as the single handler interfaces. preInitWebView schedules a one-off WebView build
 * and teardown for when the main thread is idle.
 */
package com.heytap.webpro;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.heytap.basic.utils.ContextUtils;
import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.config.DefaultConsoleMessager;
import com.heytap.webpro.config.DefaultErrorHandler;
import com.heytap.webpro.config.DefaultRouterInterceptor;
import com.heytap.webpro.config.DefaultUrlInterceptor;
import com.heytap.webpro.config.IConsoleMessager;
import com.heytap.webpro.config.IErrorHandler;
import com.heytap.webpro.config.IRouterInterceptor;
import com.heytap.webpro.config.IUrlInterceptor;
import com.heytap.webpro.interceptor.GoBackJsApiInterceptor;
import com.heytap.webpro.interceptor.OpenJsApiInterceptor;
import com.heytap.webpro.jsbridge.JsInterceptorManager;

/**
 * 简述: 初始化实例
 */
public class WebProManager {


    /**
     * Created once at class load and shared by every caller; each object collects handlers and is
     * also returned as the plain handler interface.
     */
    private static final ConsoleMessagerGroup CONSOLE_MESSAGER_GROUP = new ConsoleMessagerGroup();

    private static final ErrorHandlerGroup ERROR_HANDLER_GROUP = new ErrorHandlerGroup();

    private static final UrlInterceptorGroup URL_INTERCEPTOR_GROUP = new UrlInterceptorGroup();

    private static final RouterInterceptorGroup ROUTER_INTERCEPTOR_GROUP = new RouterInterceptorGroup();

    static {
        // The static block runs on first use of the class, so the defaults are always added before
        // any custom handler from Initializer.init.
        GeneratedRegister.init();

        JsInterceptorManager.getInstance().addJsApiInterceptor(new OpenJsApiInterceptor());

        JsInterceptorManager.getInstance().addJsApiInterceptor(new GoBackJsApiInterceptor());

        URL_INTERCEPTOR_GROUP.add(new DefaultUrlInterceptor());
        CONSOLE_MESSAGER_GROUP.add(new DefaultConsoleMessager());
        ERROR_HANDLER_GROUP.add(new DefaultErrorHandler());
        ROUTER_INTERCEPTOR_GROUP.add(new DefaultRouterInterceptor());
    }

    /**
     * The package-level getters return the group type so handlers can be added; the public getters
     * below return the same object typed only as the interface.
     */
    static ConsoleMessagerGroup getConsoleMessagerGroup() {
        return CONSOLE_MESSAGER_GROUP;
    }

    static ErrorHandlerGroup getErrorHandlerGroup() {
        return ERROR_HANDLER_GROUP;
    }

    static RouterInterceptorGroup getRouterInterceptorGroup() {
        return ROUTER_INTERCEPTOR_GROUP;
    }

    static UrlInterceptorGroup getUrlInterceptorGroup() {
        return URL_INTERCEPTOR_GROUP;
    }

    public static IConsoleMessager getConsoleMessager() {
        return CONSOLE_MESSAGER_GROUP;
    }

    public static IErrorHandler getErrorHandler() {
        return ERROR_HANDLER_GROUP;
    }

    public static IRouterInterceptor getRouterInterceptor() {
        return ROUTER_INTERCEPTOR_GROUP;
    }

    public static IUrlInterceptor getUrlInterceptor() {
        return URL_INTERCEPTOR_GROUP;
    }

    /**
     * 是否处于DEBUG模式
     *
     * @return return true when DEBUG mode.
     */
    public static boolean isDebug() {
        return Logger.isDebug();
    }

    public static void preInitWebView() {
        // The idle handler returns false, so it runs once and is then removed. Each call to this
        // method schedules another one.
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            long startTime = System.currentTimeMillis();
            //close content and file access
            WebView webView = new WebView(ContextUtils.getApplicationContext());
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setAllowFileAccess(false);

            webView.destroy();

            Logger.d(WebProManager.class.getSimpleName(), "webpro init webView deltaTime=%s", (System.currentTimeMillis() - startTime));
            return false;
        });
    }

    /**
     * 设置DEBUG模式
     *
     * @param isDebug true: 开启DEBUG模式
     */
    public static void setDebug(boolean isDebug) {
        Logger.setDebug(isDebug);
    }

    /**
     * ContextUtils is set up here, at construction, whether or not init() is called later.
     */
    public static Initializer with(@NonNull Context context) {
        return new Initializer(context);
    }

    public static class Initializer {
        /**
         * A null field means no handler was set, and init() skips it.
         */
        private IUrlInterceptor mUrlInterceptor = null;
        private IConsoleMessager mConsoleMessager = null;
        private IErrorHandler mErrorHandler = null;
        private IRouterInterceptor mRouterInterceptor = null;

        private Initializer(@NonNull Context context) {
            ContextUtils.init(context);
        }

        /**
         * Each call passes the stored non-null handlers to their groups again, so calling it twice
         * repeats those adds.
         */
        public void init() {
            if (mConsoleMessager != null) {
                CONSOLE_MESSAGER_GROUP.add(mConsoleMessager);
            }
            if (mUrlInterceptor != null) {
                URL_INTERCEPTOR_GROUP.add(mUrlInterceptor);
            }
            if (mErrorHandler != null) {
                ERROR_HANDLER_GROUP.add(mErrorHandler);
            }
            if (mRouterInterceptor != null) {
                ROUTER_INTERCEPTOR_GROUP.add(mRouterInterceptor);
            }
        }

        /**
         * Unlike the handler setters, this and setDebug take effect immediately rather than at
         * init().
         */
        public Initializer preInitWebView() {
            WebProManager.preInitWebView();
            return this;
        }

        public Initializer setConsoleMessager(IConsoleMessager consoleMessager) {
            this.mConsoleMessager = consoleMessager;
            return this;
        }

        /**
         * 开启DEBUG模式
         *
         * @param enable true: for debug environment
         */
        public Initializer setDebug(boolean enable) {
            WebProManager.setDebug(enable);
            return this;
        }

        public Initializer setErrorHandler(IErrorHandler errorHandler) {
            this.mErrorHandler = errorHandler;
            return this;
        }

        public Initializer setRouterInterceptor(IRouterInterceptor routerInterceptor) {
            this.mRouterInterceptor = routerInterceptor;
            return this;
        }

        public Initializer setUrlInterceptor(IUrlInterceptor urlInterceptor) {
            this.mUrlInterceptor = urlInterceptor;
            return this;
        }
    }
}

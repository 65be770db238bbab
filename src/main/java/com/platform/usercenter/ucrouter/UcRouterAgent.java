/*
 * Process-wide holder of one router service. setRouterService replaces it, and it is null until
 * set; in that case LinkInfo opens WEBVIEW links as plain intents. The field is volatile, so a
 * service set on one thread is seen by the others.
 */
package com.platform.usercenter.ucrouter;

import android.content.Context;

/**
 * Holds the router service that a user-centre SDK installs to open the links it routes
 * (the credit SDK opens each one in its market screen, see UCCreditAgent.Builder.build).
 */
public class UcRouterAgent {

    public interface IUcRouterService {
        void openUrl(Context context, String url);
    }

    private static final UcRouterAgent INSTANCE = new UcRouterAgent();

    private volatile IUcRouterService mRouterService;

    public static UcRouterAgent getInstance() {
        return INSTANCE;
    }

    public void setRouterService(IUcRouterService routerService) {
        mRouterService = routerService;
    }

    public IUcRouterService getRouterService() {
        return mRouterService;
    }
}

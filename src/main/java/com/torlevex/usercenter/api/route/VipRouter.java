/*
 * Route path strings for the VIP module's activities and providers, each made of a leading slash,
 * a group segment and a name.
 */
package com.torlevex.usercenter.api.route;

/**
 * @Description vip 模块路由相关
 */
public final class VipRouter {

    public static final String CAPTURE_TRANSPARENT_ACTIVITY_PATH = "/Capture/transparent_activity";

    /**
     * The inner and public CTA providers use separate paths within the same cta group, so each
     * must be routed by its own constant.
     */
    public static final String CTA_INNER_PROVIDER_PATH = "/cta/innerProvider";
    public static final String CTA_PROVIDER_PATH = "/cta/provider";
    public static final String UPGRADE_PROVIDER_PATH = "/upgrade/provider";
    public static final String HEADER_PROVIDER_PATH = "/header/provider";
    public static final String VIP_UI_PROVIDER_PATH = "/vip/uiProvider";
    public static final String VIP_PROVIDER_PATH = "/vip/provider";
    public static final String VIP_MAIN_PATH = "/vip/vipMain";
    public static final String VIP_SETTING_PATH = "/vip/setting";

    public static final String VIP_WEBVIEW_PROVIDER_PATH = "/memberWebview/provider";

    /**
     * The address of the Feedback provider interface
     */
    public static final String PROVIDER_FEEDBACK_PATH = "/Feedback/Provider";
}

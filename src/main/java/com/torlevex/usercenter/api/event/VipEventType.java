package com.torlevex.usercenter.api.event;

/**
 * 区域VIP基础库事件总线定义分发
 */
public final class VipEventType {

    /**
     * js相关交互
     */
    public static String VIP_EVENT_JS = "vipMainIJsBridge";

    /**
     * CTA变化
     */
    public static String VIP_EVENT_CTA = "vipAllowNetwork";

    /**
     * 条约切换
     */
    public static String VIP_EVENT_LINK = "vipMainLinkInfo";

    /**
     * 刷新
     */
    public static String VIP_EVENT_HOME_REFRESH = "vipMainRefresh";

    /**
     * 倒计时
     */
    public static String VIP_EVENT_HOME_COUNTDOWN = "vipMainCountDown";

    /**
     * CTA变化
     */
    public static final String VIP_CTA_FUNCTION_MODEL_CHANGE_EVENT = "cta_function_model_change_event";
}

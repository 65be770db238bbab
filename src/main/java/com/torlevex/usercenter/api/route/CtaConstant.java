/*
 * Event names and integer codes for CTA status handling; CTA_FULL_MODE and
 * CTA_REVOKE_WITHDRAW_EXIT both equal 1, so a value alone does not show which is meant.
 */
package com.torlevex.usercenter.api.route;

public class CtaConstant {

    // cta服务状态变化
    public final static String CTA_STATUS_EVENT = "cta_status_event";

    public final static String CTA_STATUS_EVENT_V2 = "cta_status_event_v2";

    /**
     * cta 是否进行全息授权验证,
     * 1:进行全息授权验证 0:不进行全息授权验证<br/>
     */
    public final static int CTA_FULL_MODE = 1;

    /**
     * cta 验证失败
     */
    public static final int CTA_STATUS_NOT_PASS = 0;

    /**
     * cta 账号撤销注销流程
     */
    public static final int CTA_REVOKE_LOGOUT_ACCOUNT = 10;

    /**
     * cta 撤销注销、提现、离开等流程
     */
    public static final int CTA_REVOKE_WITHDRAW_EXIT = 1;

}

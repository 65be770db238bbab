/*
 * Route path strings for shared service providers.
 */
package com.torlevex.usercenter.api.route;

public final class PublicServiceRouter {

    public static final String COMMON_BUSINESS_EXT_PATH = "/CommonBusiness/CommonExtProvider";
    public static final String DATA_REPORT_STATISTIC_PROVIDER_PATH = "/DataReport/provider";
    public static final String PUBLIC_SERVICE_PROVIDER_PATH = "/PublicService/provider";
    public static final String PUBLIC_STATISTIC_PROVIDER_PATH = "/PublicStatistic/provider";
    public static final String PUBLIC_SP_PATH = "/PublicService/SpProvider";

    /**
     * Private, so the class serves only as a holder of constants and cannot be instantiated.
     */
    private PublicServiceRouter() {
    }
}

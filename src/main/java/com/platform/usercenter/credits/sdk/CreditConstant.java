/*
 * Holds the credits SDK's shared keys and codes: intent actions, Bundle keys, page-type values,
 * server environment flags, sign-in states, server result codes and the keys of configured jump
 * links. Some hosts and names exist here only as encoded literals, decoded through
 * McCommonXor8Provider each time their getter is called. getCreditEnv reads the environment from
 * EnvConstantManager on every call, and appCode is set at runtime through setAppCode.
 */
package com.platform.usercenter.credits.sdk;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;
import com.platform.usercenter.mctools.env.EnvConstantManager;

/** * 常量定义 */

@Keep

public class CreditConstant {

    /**
     * Kept encoded. Code that needs the readable host must call getCreditsMarketHost rather than
     * read this field.
     */
    private static final String CREDITS_MARKET_HOST = "`||x{2''bn&`mq|ixegja&kge";

    /**
     * Decoded only by getCreditsMarketServerTestHost.
     */
    private static final String CREDITS_MARKET_SERVER_TEST_HOST = "`||x{2''bn%{`gx%|m{|&\u007fifqgd&kge";

    public static final String ACTION_FROM_PUSH = "com.veldatia.action.activity.FROM_PUSH"; //用于跳转来源页
    public static final String ACTION_HEYTAP_ACCOUNT_LOGIN = "com.veldatia.action.receiver.account_login";

    public static final String ACTIVITY_EXTRA_APP_CODE = "ACTIVITY_EXTRA_APP_CODE";
    public static final String KEY_APP_CODE = "APP_CODE";
    public static final String KEY_FROM_TYPE = "KEY_FROM_TYPE";
    public static final String KEY_FROM_PKG = "KEY_FROM_PKG";
    public static final String KEY_BUZ_REGION = "KEY_BUZ_REGION";
    public static final String EXTRA_IS_FORCE_SDK = "EXTRA_IS_FORCE_SDK";
    /**
     * CreditAgentWrapper.getCreditMarketFragment stores true under this key unless the caller's
     * params override it.
     */
    public static final String EXTRA_KEY_IS_MARKET_FIRST_LOAD = "extra_key_is_market_first_load";

    /**
     * Public and writable from anywhere. setAppCode assigns the same field, so the last write is
     * what every reader sees.
     */
    public static String appCode = "";
    public static final String SIGN_CREDIT = "SIGN_CREDIT";
    public static final String SIGN_RESULT = "SIGN_RESULT";

    /**
     * CreditAgentWrapper.getCreditMarketFragment stores PAGE_TYPE_VIP_TAB under this key.
     * PAGE_TYPE_DEFAULT is the only other page type declared here.
     */
    public static String CREDIT_TAB_PAGE_TYPE_KEY = "page_type_key";
    public static String PAGE_TYPE_DEFAULT = "page_type_default";
    public static String PAGE_TYPE_VIP_TAB = "page_type_vip_tab";
    public static final String VISIT_SIGN_PAGE = "credit_sdk_sign_page";

    public static class BroadcastConfig {
        public static final String BROADCAST_ACTION_NEARME_PAY_RESPONSE = "com.heytap.credit.sdk.nearme_pay_response";

    }

    // 服务器环境：0 正式，1 测试
    public static final int SERVER_NORMAL = 0;
    /**
     * getCreditEnv returns only these two values.
     */
    public static final int SERVER_TEST = 1;

    /**
     * 是否是测试服
     */
    public static int getCreditEnv() {
        // Only an ENV() of 0 counts as the normal server. Any other value, such as 1 or 2, maps to
        // SERVER_TEST.
        return EnvConstantManager.getInstance().ENV() == 0 ? SERVER_NORMAL : SERVER_TEST;
    }

    /**
     * The parameter shadows the static field, so the assignment names the class explicitly.
     */
    public static void setAppCode(String appCode) {
        CreditConstant.appCode = appCode;
    }


    public static String getCreditsMarketHost() {
        // Decodes on every call and caches nothing, so repeated calls repeat the work.
        return McCommonXor8Provider.getNormalStrByDecryptXOR8(CREDITS_MARKET_HOST);
    }

    public static String getCreditsMarketServerTestHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8(CREDITS_MARKET_SERVER_TEST_HOST);
    }

    /**
     * Like the host getters, this and the next two getters decode a literal that exists only in
     * encoded form, once per call.
     */
    public static String getComponentSafe() {
        return  McCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&xmzea{{agf&GXXGWKGEXGFMF\\W[INM");
    }

    public static String getProviderAppKXor8() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("ixxWcmq");
    }

    public static String getProviderAppCodXor8() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("ixxWkglm");
    }

    //signStatus 0:未签到 1：当前签到中 2：已经签过签到
    public static final int SIGNSTATUS_UNSIGNED = 0;
    public static final int SIGNSTATUS_SIGNING = 1;
    public static final int SIGNSTATUS_SIGNED = 2;

    //接口返回值信息
    public static final int RESULT_OK = 10000;
    /**
     * Same value as RESULT_OK, so a 10000 response matches either name.
     */
    public static final int CREDIT_RESPONSE_CODE_SUCCESS = 10000;
    /**
     * Account results use 0 for success, not the 10000 used by the credits results.
     */
    public static final int RESULT_ACCOUNT_OK = 0;
    public static final int RESULT_ERROR_SIGN_CONTROL = 10101; // 当前账号不可签到
    public static final int RESULT_ERROR_SIGN_LIMIT = 10102; //签到次数达限 （每天）
    public static final int RESULT_ERROR_SIGN_CAPTCHA = 101017; //需要二次校验 ali验证
    public static final int RESULT_ERROR_SIGN_FAIL = 10103; //签到过程异常失败 （可重试）
    public static final int RESULT_ERROR_SIGN_REGION_LIMITED = 10104; //受地区性分发限制
    public static final int RESULT_ERROR_SIGN_TOTAL_REGION_LIMITED = 10105; //受全局性分发限制
    public static final int RESULT_ERROR_USER_ERROR = 10201; //用户账号异常
    public static final int RESULT_ERROR_TOKEN_ERROR = 10202; //用户TOKEN无效
    public static final int RESULT_ERROR_RECORD_NOMORE = 10203; //没有更多了
    public static final int RESULT_ERROR_RECORD_QUERY = 10204; //分页参数异常
    public static final int RESULT_ERROR_RECORD_TIME = 10205; //查询时间异常
    public static final int RESULT_ERROR_RECORD_NONE = 10206; //没有符合身份的数据
    public static final int RESULT_ERROR_PARAM_ERROR = 20002;//参数错误
    public static final int RESULT_ERROR_PKG_ERROR = 20003;//包名错误
    public static final int RESULT_ERROR_SYSTEM_ERROR = 20004;//系统错误
    public static final int RESULT_ERROR_SIGN_ERROR = 20001;
    /**
     * Two separate network failure values, -1001 and -1. A check for one does not catch the other.
     */
    public static final int RESULT_NET_CONNECT_ERROR = -1001;
    public static final int RESULT_ERROR_NET_ERROR = -1;

    public static final int ERROR_SDK_NO_CONFIG_URL = 660001; // 没有赋值url



    /**
     * 服务器的token已经失效
     */
    public static final int SSO_TOKEN_NOT_EXIST = 3040;

    /**
     * userId 不存在或者登陆状态已经失效
     */
    public static final int SSO_USERID_NOT_EXISTS = 3031;



    public static final String TAG = "UcCreditSdk";


    public static final int OPEN_NOTIFICATION_SETTING_RESULT_CODE = 10011;




    public static final String REDIRECT_URL_TAG = "redirect";


    public static final String CONFIG_CREDIT_MARKET_TAB = "creditMarketTabUrl";
    public static final String CONFIG_CREDIT_MARKET_INDEX = "creditMarketIndexUrl";
    public static final String CONFIG_CREDIT_INSTRUCTIONS = "creditInstructionsUrl";
    public static final String CONFIG_CREDIT_MARKET_AUTOLOGIN = "creditMarketAutoLoginUrl";

    /**
     * =========================================================================================== Constant配置
     */
    public static final String CONFIG_URL_GROUP = "sdk.pull.config.jumpLink";
    /**
     * CreditAgentWrapper passes these keys to CreditJumpHelper.loadingConfigUrl: MEMBER-HOME-PAGE
     * from startMemberActivity and CREDITS-RECORD from startCreditHistoryActivity.
     * CONFIG_URL_GROUP above is the group that CreditNetWrapper.getServerConfig requests.
     */
    public static final String CONFIG_URL_MEMBER_HOME = "MEMBER-HOME-PAGE";
    public static final String CONFIG_URL_CREDITS_RECORD = "CREDITS-RECORD";

}

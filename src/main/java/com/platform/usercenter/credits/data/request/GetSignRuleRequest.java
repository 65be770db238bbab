/*
 * Request body that pairs a package name with an app code, both set once in the constructor. The
 * reply arrives as a string through CreditApi.getSignRule.
 */
package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.credits.data.base.BaseCreditRequest;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 签到规则 for the calling package, answered as HTML.
 */
@Keep
public class GetSignRuleRequest extends BaseCreditRequest {
    public String packageName;
    public String appCode;

    public GetSignRuleRequest(String packageName, String appCode) {
        this.packageName = packageName;
        this.appCode = appCode;
    }
}

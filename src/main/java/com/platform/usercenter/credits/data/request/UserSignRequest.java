/*
 * Request body for the sign action. The constructor sets captchaResult, and token starts null
 * until it is filled in separately.
 */
package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.credits.data.base.BaseCreditRequest;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 签到; captchaResult carries the answer of the captcha page once, after error 101017.
 */
@Keep
public class UserSignRequest extends BaseCreditRequest {
    public String token;
    public String captchaResult;

    public UserSignRequest(String captchaResult) {
        this.captchaResult = captchaResult;
    }
}

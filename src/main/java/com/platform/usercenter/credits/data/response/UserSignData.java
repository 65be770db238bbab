/*
 * Sign-result fields with plain getters, plus getCaptchaResponse, which hands captchaHtml to
 * CaptchaPageResponse.parserJson.
 */
package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.member.captcha.CaptchaPageResponse;

/**
 * 签到结果; on error 101017 only captchaHtml is set.
 */
@Keep
public class UserSignData {
    public long creditBalance;
    public int continuousTimes;
    public int nextRoundCredit;
    public String captchaHtml;

    public int getContinuousTimes() {
        return continuousTimes;
    }

    public int getNextRoundCredit() {
        return nextRoundCredit;
    }

    public String getCaptchaHtml() {
        return captchaHtml;
    }

    public CaptchaPageResponse getCaptchaResponse() {
        // Nothing is cached: each call parses the string again, so a caller that needs the result
        // twice should keep it.
        return CaptchaPageResponse.parserJson(captchaHtml);
    }
}

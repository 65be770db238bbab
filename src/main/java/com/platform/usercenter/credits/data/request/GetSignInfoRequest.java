/*
 * Request body with a single token field and no constructor of its own, so it is created empty.
 */
package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.credits.data.base.BaseCreditRequest;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 签到信息: the token is set and the request signed by the repository before each call.
 */
@Keep
public class GetSignInfoRequest extends BaseCreditRequest {
    public String token;
}

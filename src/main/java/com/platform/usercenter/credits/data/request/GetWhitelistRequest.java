package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.credits.data.base.BaseGreenRequest;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * JS domain whitelist of the green server; only the timestamp is sent.
 */
@Keep
public class GetWhitelistRequest extends BaseGreenRequest {
}

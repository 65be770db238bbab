/*
 * Request body with one field, the configuration group name passed to the constructor. The answer
 * comes back as a string through CreditApi.getServerConfig.
 */
package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.credits.data.base.BaseCreditRequest;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Server configuration of one group, answered as a JSON string (e.g. the jump links).
 */
@Keep
public class GetServerConfigRequest extends BaseCreditRequest {
    public String group;

    public GetServerConfigRequest(String group) {
        this.group = group;
    }
}

/*
 * Holds the whitelisted domains as a Set, so duplicate entries collapse into one.
 */
package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.mcbasic.annotation.Keep;

import java.util.Set;

@Keep
public class GetWhitelistResponse {
    public Set<String> domains;
}

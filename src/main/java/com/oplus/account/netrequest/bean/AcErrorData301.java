/*
 * Gson-mapped error data: the countryDomainMapping object as a string map, plus countryCode stored
 * as region.
 */
package com.oplus.account.netrequest.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AcErrorData301 {
    @SerializedName("countryDomainMapping")
    public Map<String, String> domainConfigMap;
    @SerializedName("countryCode")
    public String region;
}

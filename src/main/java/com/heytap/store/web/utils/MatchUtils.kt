/*
 * Decides whether a package's status applies to a device by its country code and version.
 */
package com.heytap.store.web.utils

import com.heytap.store.web.entity.PackageStatus

object MatchUtils {

    /**
     *  根据国家码和版本号寻找匹配的包信息
     */
    fun matchVersionAndCountry(
        countryCode: String,
        versionCode: Int,
        status: PackageStatus?
    ): Boolean {
        // Example: countryCodes ["cn"], excludeVersionCodes [5]: "CN" with version 4 matches,
        // version 5 does not; a null country list never matches, a null exclusion list excludes
        // nothing.
        status ?: return false
        // 该包是否适用于该国家
        val countryCodeFilter = status.countryCodes?.filter {
            countryCode.equals(it, true)
        }
        if (countryCodeFilter.isNullOrEmpty()) {
            return false
        }
        // 何种情况下该包与要下载的版本不匹配
        val versionCodeFilter = status.excludeVersionCodes?.find {
            it == versionCode
        }
        if (versionCodeFilter == null) {
            return true
        } else {
            return false
        }
    }
}

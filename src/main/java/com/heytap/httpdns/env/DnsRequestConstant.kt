/*
 * Holds string codes as companion-object vals, read through the class name.
 */
package com.heytap.httpdns.env

class DnsRequestConstant {
    companion object {
        val HOST_IN_WHITE_LIST = "CODE_HOST_NOT_IN_WHITE_LIST"
        val FORCE_LOCAL = "CODE_FORCE_LOCAL"
        val DOMAIN_UNIT_SET = "DOMAIN_UNIT_SET"
    }
}

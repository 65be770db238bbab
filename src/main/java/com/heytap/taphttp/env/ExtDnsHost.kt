/*
 * Holds two string settings for an external DNS path: a host and a retry IP list.
 */
package com.heytap.taphttp.env

object ExtDnsHost {
    val HOST_RLS = ""

    val RETRY_IP_LIST = ""
}

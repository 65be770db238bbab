/*
 * Copies the pairs and appends selected_country, US when SiteChangeUtils reports a US site, else
 * Global.
 */
package com.oplus.community.common.utils

fun generateParams(otherParams: Array<out Pair<String, Any>>): MutableList<Pair<String, Any>> {
    val params = otherParams.toMutableList()
    params.add("selected_country" to if (SiteChangeUtils.hasSiteOfUS()) "US" else "Global")
    return params
}

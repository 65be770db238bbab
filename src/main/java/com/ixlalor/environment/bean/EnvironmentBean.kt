/*
 * Holds one environment's URLs, client credentials and account id; checked is its only mutable
 * field.
 */
package com.ixlalor.environment.bean

data class EnvironmentBean(
    val name: String,
    val applicationId: String,
    val url: String,
    val secondUrl: String,
    val clientId: String,
    val clientSecret: String,
    val accountId: String,
    val alitaPrivateKey: String = "",
    var checked: Boolean,
    val isRelease: Boolean
)

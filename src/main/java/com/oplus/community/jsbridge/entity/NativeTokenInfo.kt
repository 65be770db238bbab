/*
 * Carries an optional account token and an optional numeric sso id.
 */
package com.oplus.community.jsbridge.entity

data class NativeTokenInfo(
    var token: String? = null,
    var ssoId: Long? = null
)

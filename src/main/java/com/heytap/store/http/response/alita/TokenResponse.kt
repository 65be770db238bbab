/*
 * Inherits error and errorDescription; expiresIn stays 0 and lastExpireTimestamp null when absent.
 */
package com.heytap.store.http.response.alita

/** The client-credentials token (StoreService.getAccessToken); [lastExpireTimestamp] is set locally when it arrives. */
class TokenResponse : BaseResponse() {
    var accessToken: String? = null
    var expiresIn: Long = 0L
    var lastExpireTimestamp: Long? = null
}

/*
 * Subclasses such as TokenResponse inherit these two fields for the shared error check.
 */
package com.heytap.store.http.response.alita

/** The account (alita) API's envelope: an empty [error] is success, else [error] and [errorDescription] name the failure. */
open class BaseResponse {
    var error: String? = null
    var errorDescription: String? = null
}

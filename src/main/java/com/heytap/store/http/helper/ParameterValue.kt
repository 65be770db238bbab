/*
 * Holds the fixed value sent for the sign_type parameter.
 */
package com.heytap.store.http.helper

object ParameterValue {
    const val SIGN_TYPE: String = "RSA2"
}

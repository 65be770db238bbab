/*
 * Holds request constants plus two host strings that are mutable, unlike the const values.
 */
package com.heytap.store.businessbase.helpers

object ParameterValue {
    const val SIGN_TYPE = "RSA2"
    const val API_REST = "api/rest"
    var VIP_HOST = ""
    var MEMBER_HOST = ""
}

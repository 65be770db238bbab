/*
 * Community exception with the caller's code. The one-argument form reports only the low 16 bits,
 * so 0x1020194 shows as 404.
 */
package com.oplus.community.common.net.error

class CommunityHttpException : CommunityException {

    constructor(
        errorCode: Int
    ) : super(errorCode, "Error HTTP status codes, code: ${errorCode and 0xFFFF}")

    constructor(errorCode: Int, message: String?) : super(errorCode, message)
}

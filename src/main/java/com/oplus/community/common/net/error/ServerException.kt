/*
 * Community exception for codes reported by the server; specialErrorInfo is mutable and may be set
 * after construction.
 */
package com.oplus.community.common.net.error

class ServerException(
    code: Int = -1,
    message: String,
    var specialErrorInfo: SpecialErrorInfo? = null
) : CommunityException(code, message)

/*
 * Community exception tagged with the FORUM_SSL_ERROR code; its default message points to a wrong
 * device date and time.
 */
package com.oplus.community.common.net.error

class CommunitySSLHandshakeException : CommunityException {

    constructor() : super(ErrorCode.FORUM_SSL_ERROR.mCode, "The date and time of the device is incorrect.")

    constructor(message: String?) : super(ErrorCode.FORUM_SSL_ERROR.mCode, message)
}

/*
 * Community exception tagged with the FORUM_UNEXPECTED_ERROR code, which is -1, with a default or
 * given message.
 */
package com.oplus.community.common.net.error

class CommunityUnexpectedException : CommunityException {

    constructor() : super(ErrorCode.FORUM_UNEXPECTED_ERROR.mCode,"Unexpected error." )

    constructor(message: String?) : super(ErrorCode.FORUM_UNEXPECTED_ERROR.mCode, message)
}

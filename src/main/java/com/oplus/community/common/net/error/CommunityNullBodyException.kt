/*
 * Community exception tagged with the FORUM_NULL_BODY_ERROR code, with a default or given message.
 */
package com.oplus.community.common.net.error

class CommunityNullBodyException : CommunityException {

    constructor() : super(ErrorCode.FORUM_NULL_BODY_ERROR.mCode, "Response body is null.")

    constructor(message: String?) : super(ErrorCode.FORUM_NULL_BODY_ERROR.mCode, message)
}

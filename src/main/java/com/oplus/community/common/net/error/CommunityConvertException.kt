/*
 * Community exception tagged with the FORUM_CONVERT_ERROR code, with either a default or a
 * caller-supplied message.
 */
package com.oplus.community.common.net.error

class CommunityConvertException : CommunityException {

    constructor() : super(ErrorCode.FORUM_CONVERT_ERROR.mCode, "The response cannot be converted to the required entity.")

    constructor(message: String?) : super(ErrorCode.FORUM_CONVERT_ERROR.mCode, message)
}

/*
 * Community exception tagged with the FORUM_NET_ERROR code, with a default or given message.
 */
package com.oplus.community.common.net.error

class CommunityNetException : CommunityException {

    constructor() : super(ErrorCode.FORUM_NET_ERROR.mCode, "Network connection error.")

    constructor(message: String?) : super(ErrorCode.FORUM_NET_ERROR.mCode, message)
}

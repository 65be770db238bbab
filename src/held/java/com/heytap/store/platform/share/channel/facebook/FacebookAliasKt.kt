package com.heytap.store.platform.share.channel.facebook

/**
 * 对外接口
 */
typealias OnFacebookCallback = Callback<String>

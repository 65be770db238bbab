package com.heytap.store.platform.share

/**
 * Share targets, although ShareImpl only handles FACEBOOK, TWITTER and WHATS_APP; the others fail
 * through the listener.
 */
enum class SharePlatform {

    /**
     * 微信-好友
     */
    WX_FRIEND,

    /**
     * 微信-朋友圈
     */
    WX_TIMELINE,

    /**
     * 微信-小程序
     */
    WX_MINI_PROGRAM,

    /**
     * QQ
     */
    QQ,

    /**
     * QQ空间
     */
    QZONE,

    /**
     * 微博
     */
    WEIBO,

    /**
     * 短信
     */
    SMS,

    /**
     * FaceBook
     */
    FACEBOOK,

    /**
     * Twitter
     */
    TWITTER,

    /**
     * WhatsApp
     */
    WHATS_APP,

    /**
     * 手机更多分享场景
     */
    SYSTEM_MORE
}

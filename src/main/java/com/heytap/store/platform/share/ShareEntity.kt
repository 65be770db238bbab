package com.heytap.store.platform.share

/** What to share and where: each channel's entity (FacebookShareEntity, TwitterEntity, WhatsUpEntity) fixes its platform. */
open class ShareEntity(var sharePlatform: SharePlatform? = null)

package com.heytap.store.platform.share.channel.twitter.auth

import android.app.Application

/** Twitter sign-in settings (consumer key and secret) that TwitterShare registers beside its share method. */
class TwitterOAuthMethod(val app: Application, val consumerKey: String, val consumerSecret: String, val debug: Boolean)

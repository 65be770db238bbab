/*
 * Dispatches share requests to a channel handler chosen by the entity's sharePlatform, through one
 * shared ShareImpl. The three channel handlers are created lazily under synchronization on first
 * use, so a channel that is never used is never built. Credential registration is forwarded to the
 * static fields in AppConstants.
 */
package com.heytap.store.platform.share

import android.app.Activity
import com.heytap.store.platform.share.channel.facebook.FaceBookShare
import com.heytap.store.platform.share.channel.twitter.TwitterShare
import com.heytap.store.platform.share.channel.whatsApp.WhatsAppShare

class ShareImpl private constructor() : IShare {
    companion object {
        private val faceBookShare: FaceBookShare by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FaceBookShare()
        }

        private val twitterShare: TwitterShare by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TwitterShare()
        }

        private val whatsAppShare: WhatsAppShare by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WhatsAppShare()
        }

        /**
         * 单例获取ShareImpl对象实例
         */
        val instance: ShareImpl by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareImpl()
        }
    }

    /**
     * 注册FaceBook Key
     */
    fun registerFaceBookAppID(appId: String) {
        AppConstants.registerFaceBookAppID(appId)
    }

    /**
     * 注册Twitter Key
     */
    fun registerTwitterKey(apiCode: String, apiSec: String) {
        AppConstants.registerTwitterKey(apiCode, apiSec)
    }

    override fun share(activity: Activity, entity: ShareEntity, listener: IShareListener?) {
        when (entity.sharePlatform) {
            SharePlatform.FACEBOOK -> faceBookShare.share(activity, entity, listener)
            SharePlatform.TWITTER -> twitterShare.share(activity, entity, listener)
            SharePlatform.WHATS_APP -> whatsAppShare.share(activity, entity, listener)
            else -> {
                // Any other platform, such as WX_FRIEND or SMS, is not handled here and only
                // reports onFailure with the platform name; with a null listener nothing happens.
                listener?.onFailure("error, unknown SharePlatform ${entity.sharePlatform}")
            }
        }
    }
}

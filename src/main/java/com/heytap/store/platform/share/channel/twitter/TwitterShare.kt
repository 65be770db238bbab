/*
 * Shares a TwitterEntity through method objects registered in GGFactory. On the first share call,
 * a share method and an OAuth method are registered, but only if the API key and secret in
 * AppConstants are both present. Until that succeeds, every share reports failure. The share
 * observable is observed on the main thread, and each OpenResult is mapped to the listener's
 * success, cancel or failure callback. A stream error reports failure with an empty message.
 */
package com.heytap.store.platform.share.channel.twitter

import android.app.Activity
import android.util.Log
import com.heytap.store.platform.share.AppConstants
import com.heytap.store.platform.share.IShare
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.channel.twitter.auth.TwitterOAuthMethod
import com.heytap.store.platform.share.channel.twitter.share.TwitterShareMethod
import com.heytap.store.platform.share.factory.GGFactory
import com.heytap.store.platform.share.sdk.entity.OpenResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class TwitterShare : IShare {

    /**
     * Only a successful init sets this flag, so while the key is missing, init is attempted again
     * on every share call.
     */
    private var initialized: Boolean = false

    private fun init(activity: Activity) {
        val key = AppConstants.TWITTER_API_CODE
        val secret = AppConstants.TWITTER_API_SEC_KEY
        if (key != null && secret != null) {
            GGFactory.registerMethod(TwitterShareMethod())
            GGFactory.registerMethod(
                TwitterOAuthMethod(
                    activity.application,
                    key,
                    secret,
                    false
                )
            )
            this.initialized = true
        } else {
            // Nothing is registered on this path, so initialized stays false.
            Log.e(
                TwitterShare::class.java.simpleName,
                "error, please call registerTwitterKey() first"
            )
        }
    }

    override fun share(activity: Activity, entity: ShareEntity, listener: IShareListener?) {
        // If it is not initialized, initialize it
        if (!initialized) init(activity)

        // Failed to initialize
        if (!initialized) {
            // Reached when the key or secret was still missing during the init attempt just above.
            listener?.onFailure("error, initialize failed")
            return
        }

        // Verify that the incoming parameters are correct
        if (entity !is TwitterEntity) {
            listener?.onFailure("params error, FaceBookShareEntity needed")
            return
        }

        // begin share
        (GGFactory.getMethod(TwitterShareMethod::class.java)
            .share(activity, entity) as Observable<OpenResult<*>>)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onShareCallback(it, listener) }
            .subscribe(Functions.emptyConsumer(),
                Consumer { listener?.onFailure("") })

    }


    // Status 0 is success, 2 is cancel, 3 is failure
    private fun onShareCallback(result: OpenResult<*>, listener: IShareListener?) {
        // Statuses other than these three are ignored, so the listener gets no callback for them.
        when (result.status) {
            OpenResult.SUCCESS -> listener?.onSuccess()
            OpenResult.CANCEL -> listener?.onCancel()
            OpenResult.FAILURE -> listener?.onFailure(result.message)
            else -> {
            }
        }
    }
}

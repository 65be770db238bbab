/*
 * Shares a FacebookShareEntity and turns the asynchronous OpenResult into listener calls. The
 * first share lazily registers a FacebookShareMethod with GGFactory using the app id in
 * AppConstants. share then fetches that method back, observes its result on the Android main
 * thread and maps the status to cancel, success or failure. Any other entity type fails at once.
 */
package com.heytap.store.platform.share.channel.facebook

import android.app.Activity
import android.util.Log
import com.heytap.store.platform.share.AppConstants
import com.heytap.store.platform.share.IShare
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.channel.facebook.share.FacebookShareMethod
import com.heytap.store.platform.share.factory.GGFactory
import com.heytap.store.platform.share.sdk.entity.OpenResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * Facebook分享方法
 *
 */
class FaceBookShare : IShare {


    /**
     * This flag is per instance and stays false while no app id is set, so each share call retries
     * init.
     */
    private var initialized: Boolean = false


    private fun init(activity: Activity) {

        var strAppId = AppConstants.FACEBOOK_APP_ID
        if (strAppId == null) {
            Log.e(FaceBookShare::class.java.simpleName, "error, please call registerFaceBookAppID() first")
            return
        }

        val app = activity.application

        GGFactory.registerMethod(FacebookShareMethod(app, strAppId))
        initialized = true
    }

    private fun onShareCallback(openResult: OpenResult<*>, iShareListener:IShareListener?) {
        // 状态码：0 成功，2 取消，3 失败
        when (openResult.status) {
            OpenResult.CANCEL -> {
                iShareListener?.onCancel()
            }
            OpenResult.SUCCESS -> {
                iShareListener?.onSuccess()
            }
            OpenResult.FAILURE -> {
                iShareListener?.onFailure(openResult.message)
            }
        }
    }

    override fun share(activity: Activity, entity: ShareEntity, listener:IShareListener?) {
        if (!initialized) {
            init(activity)
        }
        // Checked again because init returns early without setting the flag when the app id is
        // null.
        if (!initialized) {
            listener?.onFailure("error, initialize failed")
            return
        }
        if (entity is FacebookShareEntity) {
            val method = GGFactory.getMethod(FacebookShareMethod::class.java) as FacebookShareMethod
            method
                    .share(activity, entity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        onShareCallback(it,listener)
                    }
                    .subscribe(Functions.emptyConsumer()) {
                        listener?.onFailure(it.message)
                    }
        }else{
            listener?.onFailure("params error, FaceBookShareEntity needed")
        }
    }

}

/*
 * Starts a Twitter login for an activity and returns the result stream that the OAuth service base
 * exposes. The constructor stores the login callback, a weak reference to the activity and a new
 * TwitterAuthClient. startService asks that client to authorize and then returns
 * getResultObserver(). release runs the base release first and then drops the activity reference.
 */
package com.heytap.store.platform.share.channel.twitter.auth

import android.app.Activity
import com.heytap.store.platform.share.channel.twitter.TwitterHandler
import com.heytap.store.platform.share.sdk.entity.OpenResult
import com.heytap.store.platform.share.sdk.oauth.OAuthService
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import io.reactivex.Observable
import java.lang.ref.WeakReference

class TwitterOAuthService : OAuthService<OpenResult<TwitterSession>, Observable<OpenResult<TwitterSession>>> {

    private var callback: Callback<TwitterSession>
    /**
     * The reference is weak so the service does not keep the activity alive. After release or
     * collection, get() yields null, and that null is passed to authorize unchanged.
     */
    private var weakActivity: WeakReference<Activity>? = null
    var authClient: TwitterAuthClient? = null

    constructor(activity: Activity, callback: Callback<TwitterSession>) : super() {
        this.callback = callback
        this.weakActivity = WeakReference(activity)
        this.authClient = TwitterAuthClient()
    }

    override fun startService(): Observable<OpenResult<TwitterSession>> {
        authClient?.authorize(weakActivity?.get(), callback)
        return getResultObserver() as Observable<OpenResult<TwitterSession>>
    }

    /**
     * Uses the same SDK-initialization check as every other Twitter entry point.
     */
    override fun checkException(): Throwable? {
        return TwitterHandler.checkException()
    }

    override fun release() {
        super.release()
        weakActivity?.clear()
        weakActivity = null
    }

}

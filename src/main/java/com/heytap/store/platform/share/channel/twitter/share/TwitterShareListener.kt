/*
 * Reports the outcome of a Twitter share: completion, or failure with its cause.
 */
package com.heytap.store.platform.share.channel.twitter.share

interface TwitterShareListener {
    fun onComplete()
    fun onFailed(exception: Throwable)
}

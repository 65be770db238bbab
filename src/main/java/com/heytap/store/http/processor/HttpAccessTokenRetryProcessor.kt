/*
 * Retries a stream after an access-token failure, fetching a new token before each resubscription.
 * The retryWhen handler resubscribes each time its inner observable emits and ends the stream when
 * it errors. Retry count and last retry time are stored in each instance, so all subscriptions
 * through one processor share them.
 */
package com.heytap.store.http.processor

import com.heytap.store.http.error.Errors
import com.heytap.store.http.helper.AccessTokenHelper
import io.reactivex.Observable
import io.rxjava.transformer.switchMainThread
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import java.util.concurrent.TimeUnit

class HttpAccessTokenRetryProcessor<T>() :
    RxObservableInterceptor<T> {

    private var maxRetryCount: Int = MAX_RETRY_WHEN_NUM
    private var maxRetryInterval: Long = MAX_RETRY_WHEN_INTERVAL
    private var currentRetryCount: Int = 0
    private var lastRetryTimestamp: Long = 0
    constructor (maxRetryCount: Int = MAX_RETRY_WHEN_NUM, maxRetryInterval: Long = MAX_RETRY_WHEN_INTERVAL) : this() {
        this.maxRetryCount = maxRetryCount
        this.maxRetryInterval = maxRetryInterval
    }

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.switchMainThread().retryWhen {
            it.flatMap { errorWrapper ->
                filterTokenExpiredError(errorWrapper)
            }
        }
    }

    private fun filterTokenExpiredError(throwable: Throwable): Observable<*> {
        return if (throwable is Errors.OnePlusAccessTokenException || isTokenExpired()) {
            val currentTimeMillis = System.currentTimeMillis()
            when {
                // A retry too soon after the last one waits out the rest of the window, timed with
                // the default interval. For example, 400 ms after the last retry, the timer waits
                // 600 ms before resubscribing.
                currentTimeMillis - lastRetryTimestamp < maxRetryInterval -> {
                    Observable.timer(
                        MAX_RETRY_WHEN_INTERVAL - (currentTimeMillis - lastRetryTimestamp),
                        TimeUnit.MILLISECONDS
                    )
                }
                // The first refresh skips the increment. With the default maximum of 10, this
                // allows ten token fetches, and the eleventh attempt passes the error on.
                lastRetryTimestamp == 0L || ++currentRetryCount < maxRetryCount -> {
                    lastRetryTimestamp = System.currentTimeMillis()
                    AccessTokenHelper.get().getAccessTokenFromApi()
                }
                else -> {
                    Observable.error<Any>(throwable)
                }
            }
        } else Observable.error<Any>(throwable)
    }

    private fun isTokenExpired(): Boolean {
        return AccessTokenHelper.isAccessTokenExpired()
    }
}

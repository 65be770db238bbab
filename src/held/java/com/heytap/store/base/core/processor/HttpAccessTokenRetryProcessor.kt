/*
 * Refreshes the access token through the app service and resubscribes when the error is the
 * OnePlus access-token exception or the service reports the token expired; any other error ends
 * the stream. Errors that come too soon after the last refresh get a delay before resubscribing,
 * and a counter caps how many refreshes happen. The timestamp and counter are instance fields, so
 * every stream wrapped by one instance shares them.
 */
package com.heytap.store.base.core.processor

import com.heytap.store.base.core.http.error.Errors
import com.heytap.store.base.core.service.IAppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import io.reactivex.Observable
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import io.rxjava.transformer.switchMainThread
import java.util.concurrent.TimeUnit

private const val MAX_RETRY_WHEN_NUM = 10

private const val MAX_RETRY_WHEN_INTERVAL = 1000L

class HttpAccessTokenRetryProcessor<T>(private var maxRetryCount: Int= MAX_RETRY_WHEN_NUM,
                                       private var maxRetryInterval: Long= MAX_RETRY_WHEN_INTERVAL) : RxObservableInterceptor<T> {

    private var lastRetryTimestamp: Long = 0

    private var currentRetryCount: Int = 0

    /**
     * 处理过期 Token 的异常
     */
    fun filterTokenExpiredError(throwable: Throwable): Observable<*> {
        if (throwable !is Errors.OnePlusAccessTokenException && !isTokenExpired()) {
            return Observable.error(throwable)
        }

        // 重试间隔内则延迟后再重试，超过最大重试次数则直接返回错误
        val currentTimestamp = System.currentTimeMillis()

        if (currentTimestamp - lastRetryTimestamp < maxRetryInterval) {
            // The wait uses the 1000 ms constant, not maxRetryInterval; for example, an error 300
            // ms after the last refresh gives a 700 ms timer, and its tick resubscribes.
            return Observable.timer(MAX_RETRY_WHEN_INTERVAL - (currentTimestamp - lastRetryTimestamp), TimeUnit.MILLISECONDS)
        }

        // The first refresh, while the timestamp is still 0, isn't counted; with the default of
        // 10, the eleventh refresh attempt pushes the count to 10 and ends with the error.
        if (lastRetryTimestamp != 0L && ++currentRetryCount >= maxRetryCount) {
            return Observable.error(throwable)
        }

        lastRetryTimestamp = System.currentTimeMillis()

        return HTAliasRouter.getInstance().getService(IAppService::class.java)?.getAccessTokenFromApi()
                ?: Observable.empty<Any>()

    }

    private fun isTokenExpired(): Boolean {
        return (HTAliasRouter.getInstance().getService(IAppService::class.java)?.isAccessTokenExpired()
                ?: false)
    }

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.switchMainThread().retryWhen { it.flatMap { err -> filterTokenExpiredError(err) } }
    }
}

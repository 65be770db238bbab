/*
 * Turns a stream into one that fails on order-list server errors. Items pass through the global
 * error processor wrapper, and then each response whose ret is not 1 becomes an error built from
 * its errCode and errMsg.
 */
package com.heytap.store.http.processor

import com.heytap.store.base.core.processor.HttpGlobalErrorProcessor
import com.heytap.store.http.error.toApiError
import com.heytap.store.http.response.account.HttpOrderListResponse
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpOrderListResponseErrorProcessor<T> : RxObservableInterceptor<T> {

    companion object {
        private const val ERROR = 0
        private const val SUCCESS = 1
    }

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        // Emissions that are not HttpOrderListResponse are dropped rather than failed, so
        // downstream sees nothing for them.
        return observable.filter {
            it is HttpOrderListResponse<*>
        }.map {
            it as HttpOrderListResponse<*>
        }.doOnNext {
        }.compose(RxTransformer.wrap(HttpGlobalErrorProcessor())).flatMap {
            onResponseErrorInterceptor(it)
        }.map { it as T }
    }

    private fun onResponseErrorInterceptor(response: HttpOrderListResponse<*>): Observable<HttpOrderListResponse<*>> {
        // Only ret equal to 1 counts as success, so a value such as 0 or 2 becomes an error.
        if (response.ret == SUCCESS) {
            return Observable.just(response)
        }
        return Observable.error(toApiError(response.errCode, response.errMsg))
    }

}

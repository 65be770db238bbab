/*
 * Wraps a BaseResponse stream with the global error processor and an error logger. It then fails
 * any response whose error field holds text, building the failure from error and errorDescription.
 */
package com.heytap.store.http.processor.alita

import com.heytap.store.base.core.processor.HttpGlobalErrorProcessor
import com.heytap.store.http.error.toApiError
import com.heytap.store.http.response.alita.BaseResponse
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpAccessTokenErrorProcessor<T : BaseResponse> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.compose(RxTransformer.wrap(HttpGlobalErrorProcessor())).compose(RxTransformer.errorLoggerProcessor())
            .flatMap { onResponseErrorInterceptor(it) }
    }

    private fun onResponseErrorInterceptor(response: T): Observable<T> {
        // A null or empty error counts as success, so the response passes through as is.
        if (response.error.isNullOrEmpty()) {
            return Observable.just(response)
        }
        return Observable.error(toApiError(response.error, response.errorDescription))
    }
}

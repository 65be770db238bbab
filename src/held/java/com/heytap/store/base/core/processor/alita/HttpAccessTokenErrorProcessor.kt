/*
 * Fails a BaseResponse stream when a response carries an error code. The stream first goes through
 * the global processor and the error logger. Each item is then re-emitted unchanged or replaced by
 * an API error built from error and errorDescription.
 */
package com.heytap.store.base.core.processor.alita

import com.heytap.store.base.core.bean.BaseResponse
import com.heytap.store.base.core.http.error.ErrorUtils
import com.heytap.store.base.core.processor.HttpGlobalErrorProcessor
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

/**
 * 处理BaseResponse的error不为空,对应接口出错.
 */
class HttpAccessTokenErrorProcessor<T : BaseResponse> : RxObservableInterceptor<T> {
    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.compose(RxTransformer.wrap(HttpGlobalErrorProcessor()))
            .compose(RxTransformer.errorLoggerProcessor())
            .flatMap {
                onResponseErrorInterceptor(it)
            }
    }

    private fun onResponseErrorInterceptor(response: T): Observable<T> {
        // Only an empty error string counts as success; any other value, even whitespace, yields
        // an error.
        if (response.error.isEmpty()) {
            return Observable.just(response)
        }
        return Observable.error(ErrorUtils.toApiError(response.error, response.errorDescription))
    }
}

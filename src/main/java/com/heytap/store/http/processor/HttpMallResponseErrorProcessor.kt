/*
 * Passes on mall responses whose ret marks success and turns every other response into an API
 * error.
 */
package com.heytap.store.http.processor

import com.heytap.store.base.core.processor.HttpGlobalErrorProcessor
import com.heytap.store.http.error.toApiError
import com.heytap.store.http.response.mall.HttpMallResponse
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

/**
 * 判断res返回成功或失败
 */
class HttpMallResponseErrorProcessor<T> : RxObservableInterceptor<T> {

    /**
     * Items that are not HttpMallResponse are dropped silently. The others first go through the
     * global error processor, then the ret check.
     */
    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        @Suppress("UNCHECKED_CAST")
        return observable
            .filter { it is HttpMallResponse<*> }.map { it as HttpMallResponse<*> }
            .doOnNext { }
            .compose(RxTransformer.wrap(HttpGlobalErrorProcessor()))
            .flatMap(this::onResponseErrorInterceptor)
            .map { it as T }
    }

    private fun onResponseErrorInterceptor(response: HttpMallResponse<*>): Observable<HttpMallResponse<*>> {

        // Only ret equal to 1 counts as success. Any other value yields an error built from
        // errCode, with a missing errMsg replaced by an empty string.
        if (response.ret == SUCCESS) {
            return Observable.just(response)
        }
        return Observable.error(
            toApiError(
                response.errCode,
                response.errMsg ?: ""
            )
        )


    }

    companion object {
        private const val ERROR = 0
        private const val SUCCESS = 1
    }
}

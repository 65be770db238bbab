/*
 * Turns mall responses whose ret is not 1 into stream errors. Each item passes a type filter, then
 * the shared global processor, then a check that either re-emits the response or fails with an API
 * error built from its errCode and errMsg.
 */
package com.heytap.store.base.core.processor

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.http.error.ErrorUtils
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

/**
 * 处理HttpMallResponse包装类的ret != 1,对应接口出错.
 */
class HttpMallResponseErrorProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable
            .filter {
                it is HttpMallResponse<*>
            }
            .map {
                it as HttpMallResponse<*>
            }
            .compose(RxTransformer.wrap(HttpGlobalErrorProcessor()))
            .flatMap {
                onResponseErrorInterceptor(it)
            }
            .map {
                // This unchecked cast holds because every item reaching here began as a T.
                it as T
            }
    }

    private fun onResponseErrorInterceptor(response: HttpMallResponse<*>): Observable<HttpMallResponse<*>> {
        // Only ret equal to 1 passes; 0 or any other value, such as 2, becomes an error.
        if (response.ret == SUCCESS) {
            return Observable.just(response)
        }
        return Observable.error(ErrorUtils.toApiError(response.errCode, response.errMsg))
    }

    companion object {
        /**
         * 返回码, 0为失败
         */
        private const val ERROR = 0
        /**
         * 返回码, 1为成功
         */
        private const val SUCCESS = 1
    }
}

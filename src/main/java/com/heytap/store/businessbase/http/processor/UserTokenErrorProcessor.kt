/*
 * Watches mall responses and logs the user out when the server reports that the user is not logged
 * in. An emitted item is dropped unless it is an HttpMallResponse. Each remaining response is
 * checked for the login error, and then passed on through the wrapped HttpGlobalErrorProcessor.
 */
package com.heytap.store.businessbase.http.processor

import com.heytap.store.base.core.processor.HttpGlobalErrorProcessor
import com.heytap.store.businessbase.http.MallErrorCode
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

/**
 * Logs the user out when a response reports an expired login token.
 */
class UserTokenErrorProcessor<T> : RxObservableInterceptor<T> {
    private fun onResponseErrorInterceptor(httpMallResponse: HttpMallResponse<*>) {
        when {
            // Both conditions must hold: ret is not 1 (a null ret also counts) and errCode equals
            // "auth.user-not-login". The logout is skipped if no AppService is registered.
            httpMallResponse.ret != SUCCESS && httpMallResponse.errCode == MallErrorCode.AUTH_ERROR_LOGIN.code -> {
                val service = HTAliasRouter.getInstance().getService(AppService::class.java)
                service?.tokenExpiredLogout()
            }
        }
    }

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        // Items of any other type are dropped here and never reach downstream.
        return observable.filter {
            it is HttpMallResponse<*>
        }.map {
            it as HttpMallResponse<*>
        }.doOnNext {
            // The logout runs as a side effect, and the same response still continues downstream.
            onResponseErrorInterceptor(it)
        }.compose(
            RxTransformer.wrap(HttpGlobalErrorProcessor())
        ).map {
            it
        } as Observable<T>
    }

    companion object {
        private const val ERROR = 0
        /**
         * This is compared against ret to tell success from failure.
         */
        private const val SUCCESS = 1
    }
}

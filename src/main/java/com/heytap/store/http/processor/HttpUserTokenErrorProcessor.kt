/*
 * Watches a stream for errors and asks the routed UserService to log out when the error is an
 * OnePlusAuthorizationException. The error itself still reaches subscribers.
 */
package com.heytap.store.http.processor

import com.heytap.store.http.error.Errors
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import io.reactivex.Observable
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpUserTokenErrorProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.doOnError { error ->
            if (error is Errors.OnePlusAuthorizationException) {
                HTAliasRouter.getInstance().getService(UserService::class.java)?.logout(true)
            }
        }
    }

}
